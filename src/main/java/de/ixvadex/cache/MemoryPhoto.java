/*
 * In-memory cache holding one image behind a soft reference, with its width and height remembered
 * even after the collector clears the image. Storing an image flushes listeners so that derived
 * images are rebuilt. Flush, clearCache and dispose release the held image.
 */
package de.ixvadex.cache;

import java.lang.ref.SoftReference;

public final class MemoryPhoto extends ListenerHolder implements Cache {
	private transient SoftReference imageRef = null;

	/**
	 * These stay -1 until an image is stored, and CachingSource then uses the parent's size. Flush
	 * does not reset them.
	 */
	private int width = -1, height = -1;

	public final CachedImage getImage(int flags) {
		// Returns null before any store and after the image was collected; the flags are not used.
		if (imageRef == null)
			return null;
		else
			return (CachedImage) imageRef.get();
	}

	public final int getWidth() {
		return width;
	}

	public final int getHeight() {
		return height;
	}

	public final boolean cacheImage(CachedImage image) {
		// A null image is refused and leaves the current image in place.
		if (image == null)
			return false;
		width = image.getWidth();
		height = image.getHeight();
		imageRef = new SoftReference(image);
		super.flush();
		return true;
	}

	public final void flush() {
		if (imageRef != null) {
			CachedImage image = (CachedImage) imageRef.get();
			if (image != null)
				image.flush();
			imageRef.clear();
		}
		imageRef = null;
		super.flush();
	}

	public final boolean clearCache() {
		flush();
		return true;
	}

	public final void dispose() {
		flush();
		super.dispose();
	}
}
