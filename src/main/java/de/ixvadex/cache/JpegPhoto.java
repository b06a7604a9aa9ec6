/*
 * JPEG photo that reads EXIF metadata to answer size queries and to serve the embedded thumbnail
 * without decoding the full file. The EXIF directory is read lazily and kept until flush, and the
 * decoded thumbnail sits behind a soft reference. getImage returns the thumbnail for thumbnail
 * requests when one exists and otherwise falls back to full decoding in FilePhoto. Writes go
 * through the JPEG encoder.
 */
package de.ixvadex.cache;

import com.drew.imaging.jpeg.JpegMetadataReader;
import com.drew.metadata.Metadata;
import com.drew.metadata.exif.ExifDirectory;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.ImageUtil;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.lang.ref.SoftReference;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.MemoryCacheImageInputStream;

public final class JpegPhoto extends FilePhoto {
	private static Integer pixelWidthTag = ExifDirectory.TAG_EXIF_IMAGE_WIDTH;
	private static Integer pixelHeightTag = ExifDirectory.TAG_EXIF_IMAGE_HEIGHT;
	/**
	 * -1 means not yet set; the first write sets it to 0.75.
	 */
	private float quality = -1;
	public static final PhotoFactory factory = new JpegFactory();

	public JpegPhoto(String path) {
		super(path);
		// Overrides the extension taken from the path.
		extension = "jpg";
	}

	public final boolean writeImage(CachedImage image) {
		if (quality == -1) {
			quality = 0.75f;
		}
		// Writes to the path string rather than the File object that the base class uses.
		return ImageUtil.writeJpeg(path, image.getImage(), quality);
	}

	private transient SoftReference thumbnailRef = null;
	private transient ExifDirectory exif = null;
	/**
	 * Decodes the EXIF thumbnail with the first ImageIO reader registered for the jpg suffix and
	 * keeps it behind a soft reference. Any exception is logged and yields null.
	 */
	public final CachedImage getThumbnail() {
		BufferedImage image = null;
		if (thumbnailRef != null) {
			image = (BufferedImage) thumbnailRef.get();
		}
		if (image == null) {
			try {
				readExif();
				if (exif == null) {

					// EXIF data could not be read
					return null;
				}
				byte[] thData = exif.getThumbnailData();
				if (thData == null) {
					// no thumbnail in the EXIF data
					return null;
				}
				MemoryCacheImageInputStream iis = new MemoryCacheImageInputStream(
						new ByteArrayInputStream(thData));
				// next() throws when no reader is registered, and the catch below turns that into
				// a null result.
				Iterator iter = ImageIO.getImageReadersBySuffix("jpg");
				ImageReader reader = (ImageReader) iter.next();
				reader.setInput(iis);
				image = reader.read(0);
				reader.dispose();
				thumbnailRef = new SoftReference(image);
			} catch (Exception e) {
				DebugLog.logObject("VCJPGPhoto " + path + " cannot read thumb "
						+ e, this);
				e.printStackTrace();
			}
		}
		if (image == null)
			return null;
		// Thumbnail height over full height; for example, a 120-pixel-high thumbnail of a
		// 2400-pixel-high photo gets scale 0.05.
		double scale = ((double) image.getHeight()) / getHeight();
		return new CachedImage(scale, image, path);
	}

	/**
	 * Reads the directory from the file only while none is held. A failed read leaves it null, so
	 * the next call tries again.
	 */
	private ExifDirectory readExif() {
		if (exif == null && file != null) {
			try {
				Metadata metadata = JpegMetadataReader.readMetadata(file);
				exif = (ExifDirectory) metadata
						.getDirectory(ExifDirectory.class);
			} catch (Exception e) {
				// missing or unreadable EXIF data leaves exif unset
			}
		}
		return exif;
	}


	
	/**
	 * Clears the base image and listeners, then drops the EXIF data and the thumbnail so both are
	 * read again on next use.
	 */
	public final void flush() {
		super.flush();
		exif = null;
		BufferedImage image;
		if (thumbnailRef != null) {
			image = (BufferedImage) thumbnailRef.get();
			if (image != null)
				image.flush();
		}
		thumbnailRef = null;
	}

	public final CachedImage getImage(int flags) {
		CachedImage image;
		// 0x4000 requests the embedded thumbnail
		if ((flags & 0x4000) != 0) {
			image = getThumbnail();
			if (image != null)
				return image;
		}
		return super.getImage(flags);
	}

	

	/**
	 * Takes the height from the EXIF pixel-height tag. A missing directory (a NullPointerException
	 * on the null result) or a non-numeric tag falls back to decoding the full image in FilePhoto.
	 */
	public final int getHeight() {
		if (height == -1) {
			try {
				height = Integer.parseInt(readExif().getString(
						pixelHeightTag.intValue()));
			} catch (Exception e) {
				height = super.getHeight();
			}
		}
		return height;
	}

	/**
	 * Same EXIF lookup and fallback as getHeight, for the width tag.
	 */
	public final int getWidth() {
		if (width == -1) {
			try {
				width = Integer.parseInt(readExif().getString(
						pixelWidthTag.intValue()));
			} catch (Exception e) {
				width = super.getWidth();
			}
		}
		return width;
	}

}
