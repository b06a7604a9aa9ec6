/*
 * Opens an image file by choosing a registered factory from the file's lower-cased extension and
 * fixing the created file photo as parent. Size, image, caching, existence and description
 * requests go to that file photo. Thumbnail requests are served from its embedded thumbnail when
 * it has one. Factories live in a static map, so a factory must be registered before any loader is
 * built for its extension.
 */
package de.ixvadex.cache;

import de.ixvadex.basic.FileUtils;
import de.ixvadex.graphics.cache.ImageTarget;

import java.util.HashMap;

public final class PhotoLoader extends CachingSource implements Photo, ImageTarget {

	public static void register(String extension, PhotoFactory factory) {
		// Keys should be lower case, because both lookups lower-case the extension before
		// searching.
		factories.put(extension, factory);
	}

	public static boolean isRegistered(String extension) {
		if (extension == null)
			return false;
		extension = extension.toLowerCase();
		if (factories.get(extension) != null)
			return true;
		return false;
	}

	private String extension;
	private static HashMap factories = new HashMap();

	public PhotoLoader(String src) {
		this.extension = FileUtils.getFileExtension(src);

		// A null extension is rejected with IllegalArgumentException, and an unregistered one with
		// UnsupportedOperationException.
		if (this.extension == null)
			throw new IllegalArgumentException(
					"can't find out image mime for " + src);

		this.extension = this.extension.toLowerCase();
		PhotoFactory f = (PhotoFactory) factories.get(extension);
		if (f == null)
			throw new UnsupportedOperationException("no implementation for extension " + extension);
		// Calls the inherited setter directly, because this class's own setParent ignores every
		// assignment.
		super.setParent(f.create(src));
	}

	public final void setParent(ParentSource parent) {
		// the parent is fixed in the constructor; other assignments are ignored
	}

	public final int getHeight() {
		return ((FilePhoto) super.getParent()).getHeight();
	}

	public final int getWidth() {
		return ((FilePhoto) super.getParent()).getWidth();
	}

	/**
	 * Thumbnail requests try the file photo's getThumbnail first; without a thumbnail, the file
	 * photo's getImage handles the request.
	 */
	public final CachedImage getImage(int flags) {
		// 0x4000 requests the embedded thumbnail
		if ((flags & 0x4000) != 0) {
			CachedImage thumb = ((FilePhoto) super.getParent()).getThumbnail();
			if (thumb != null) {
				return thumb;
			}
		}
		return ((FilePhoto) super.getParent()).getImage(flags);
	}

	public final boolean cacheImage(CachedImage image) {
		return ((FilePhoto) super.getParent()).cacheImage(image);
	}

	/**
	 * Flushes first, then disposes the file photo, and finally the cache and listeners through the
	 * inherited dispose.
	 */
	public final void dispose() {
		flush();
		((FilePhoto) super.getParent()).dispose();
		super.dispose();
	}

	public final void flush() {
		((FilePhoto) super.getParent()).flush();
		super.flush();
	}

	public final boolean exists() {
		return ((FilePhoto) super.getParent()).exists();
	}

	public final String describe() {
		return ((FilePhoto) super.getParent()).describe();
	}

	public final boolean clearCache() {
		// dispose has already flushed the file photo, so this call then deletes the file.
		dispose();
		return ((FilePhoto) super.getParent()).clearCache();
	}

	public final ParentSource getParent() {
		return (FilePhoto) super.getParent();
	}
}
