/*
 * Image backed by a file path. The decoded image is held through a soft reference, so the
 * collector may drop it, and getImage or the size getters decode the file again on demand. Width
 * and height stay -1 until a decode or a cacheImage call sets them. cacheImage keeps the given
 * image in memory and writes it to the file through writeImage, which subclasses override for
 * their format. Flush drops the in-memory image, and dispose also resets the size.
 */
package de.ixvadex.cache;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.FileUtils;
import de.ixvadex.basic.ImageUtil;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.ref.SoftReference;
import java.text.DateFormat;
import java.util.Date;

public abstract class FilePhoto extends ListenerHolder implements Photo {
	private DateFormat dateFormat = DateFormat.getDateTimeInstance();

	protected int width = -1, height = -1;
	protected final File file;
	protected final String path;
	protected String extension;
	private transient SoftReference imageRef = null;

	public FilePhoto(String path) {
		super();
		this.path = path;
		// Subclasses overwrite this extension after the constructor returns.
		extension = FileUtils.getFileExtension(path);
		file = new File(path);
	}

	/**
	 * Deletes the backing file itself, not just the in-memory copy.
	 */
	public final boolean clearCache() {
		if (file == null)
			return false;
		return FileUtils.deleteFile(file);
	}

	/**
	 * Reads the whole file and records its size, then wraps the image at scale 1 and names it by
	 * the path. On failure the fields keep their previous values.
	 */
	private boolean decode() {
		BufferedImage image = ImageUtil.readImage(path, extension);
		if (image == null) {
			DebugLog.log("load failed " + path, 2, this);
			return false;
		}
		width = image.getWidth();
		height = image.getHeight();
		imageRef = new SoftReference(new CachedImage(1, image, path));
		return true;
	}

	public void flush() {
		// With no image held, flush returns before super.flush, so listeners are flushed only when
		// an image was present.
		if (imageRef == null)
			return;
		CachedImage image = (CachedImage) imageRef.get();
		if (image != null)
			image.flush();
		imageRef.clear();
		imageRef = null;
		super.flush();
	}

	public final void dispose() {
		flush();
		width = -1;
		height = -1;
		super.dispose();
	}

	public final boolean cacheImage(CachedImage image) {
		// A null image discards everything, including the known size.
		if (image == null) {
			dispose();
			return false;
		} else {
			// Releases the old image before the new one replaces it and, if one was held, flushes
			// listeners so they drop what they derived from it.
			flush();
			imageRef = new SoftReference(image);
			width = image.getWidth();
			height = image.getHeight();
			return writeImage(image);
		}
	}

	public boolean writeImage(CachedImage image) {
		return ImageUtil.writeImage(image.getImage(), extension, file);
	}

	/**
	 * Decodes on first use, and again after the collector has cleared the soft reference. Returns
	 * null when decoding fails; the flags are not used here.
	 */
	public CachedImage getImage(int flags) {
		if (imageRef == null) {
			if (!decode())
				return null;
		}
		CachedImage result = (CachedImage) imageRef.get();
		if (result == null) {
			if (!decode())
				return null;
			result = (CachedImage) imageRef.get();
		}
		return result;
	}

	public int getHeight() {
		// Asking only for the size still decodes the whole image.
		if (height == -1) {
			decode();
		}
		return height;
	}

	public int getWidth() {
		if (width == -1) {
			decode();
		}
		return width;
	}

	public final boolean exists() {
		return file.exists();
	}

	public abstract CachedImage getThumbnail();

	/**
	 * Builds a multi-line label with file name, modification time, size in kB and pixel
	 * dimensions. The kB value uses integer division, so 1500 bytes shows as 1kB, and the
	 * dimension getters may trigger a decode.
	 */
	public final String describe() {
		String filename = FileUtils.getFileName(path, true);
		String label = filename + "\r\n"
				+ dateFormat.format(new Date(file.lastModified())) + "\r\n"
				+ "Größe: " + (file.length() / 1024) + "kB";
		label += "\r\nBreite: " + getWidth() + " Pixel\r\n" + "Höhe: "
				+ getHeight() + " Pixel";
		return label;
	}
}
