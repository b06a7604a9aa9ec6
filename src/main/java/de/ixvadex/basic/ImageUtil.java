/*
 * Reads, writes, scales and caches images. JPEG goes through the com.sun JPEG codec and other
 * formats through ImageIO, chosen by the format name or, when reading without one, by the file
 * extension. Failures are logged through DebugLog and returned as false or null rather than
 * thrown. scaleToFit computes a target size and leaves the drawing to resize, and loadCached keeps
 * small images in a static map keyed by path.
 */
package de.ixvadex.basic;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.image.codec.jpeg.JPEGImageDecoder;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import javax.imageio.ImageIO;

public class ImageUtil {


	/**
	 * Images stored by loadCached, keyed by the path string; no method here removes entries.
	 */
	private static HashMap cache = new HashMap();


	public static boolean writeImage(final BufferedImage image,
			final String format, final File destFile) {
		try {
			// The match ignores case, so "JPG" and "jpeg" both take the codec path at quality
			// 0.90; ImageIO.write returns false when no writer supports the format.
			if (format.toLowerCase().equals("jpg")
					|| format.toLowerCase().equals("jpeg")) {
				return writeJpeg(destFile, image, 0.90f);
			} else {
				return ImageIO.write(image, format, destFile);
			}
		} catch (final IOException ex) {
			DebugLog.log(ex.getLocalizedMessage(), 1,
					ImageUtil.class);
		}
		return false;
	}

	public static boolean writeJpeg(final String fileName,
			final BufferedImage image, final float quality) {
		final File targetFile = new File(fileName);
		return writeJpeg(targetFile, image, quality);
	}

	private static boolean writeJpeg(final File destFile,
			final BufferedImage image, final float quality) {
		try {
			final FileOutputStream out = new FileOutputStream(destFile);
			final JPEGImageEncoder encoder = JPEGCodec
					.createJPEGEncoder(out);
			final JPEGEncodeParam param = encoder
					.getDefaultJPEGEncodeParam(image);
			// Quality runs from 0.0 to 1.0; true forces baseline-compatible quantization tables.
			param.setQuality(quality, true);
			encoder.setJPEGEncodeParam(param);
			encoder.encode(image);
			out.close();
			return true;
		} catch (final IOException ex) {
			DebugLog.log(ex.getLocalizedMessage(), 1,
					ImageUtil.class);
		}
		return false;
	}

	public static BufferedImage readImage(final String fileNameArg, String format) {
		final String fileName = fileNameArg;
		if (fileName == null) {
			return null;
		}
		final File sourceFile = new File(fileName);
		if (!sourceFile.exists()) {
			return null;
		}
		InputStream in = null;
		BufferedInputStream imageIn = null;
		BufferedImage bimg = null;
		try {
			// Without an explicit format the extension picks the decoder, so only files named .jpg
			// or .jpeg use the JPEG codec.
			if (format == null) {
				format = FileUtils.getFileExtension(fileName);
			}
			if (format == null) {
				return null;
			}
			in = new FileInputStream(sourceFile);
			if (format.toLowerCase().equals("jpg")
					|| format.toLowerCase().equals("jpeg")) {
				final JPEGImageDecoder decoder = JPEGCodec
						.createJPEGDecoder(in);
				bimg = decoder.decodeAsBufferedImage();
			} else {
				imageIn = new BufferedInputStream(in);
				bimg = ImageIO.read(imageIn);
			}
		} catch (final Exception eio) {
			// Any exception, including decoder runtime errors, is logged at level 3 and yields
			// null.
			DebugLog.log("cannot read  " + fileName + "\r\n"
					+ eio.getMessage(), 3, ImageUtil.class);
			bimg = null;
		} finally {
			try {
				if (imageIn != null) {
					imageIn.close();
				}
				if (in != null) {
					in.close();
				}
			} catch (final IOException e) {
				e.printStackTrace();
			}
		}
		return bimg;
	}

	public static BufferedImage readImage(final String fileNameArg) {
		return readImage(fileNameArg, null);
	}

	public static BufferedImage resize(final BufferedImage orig, final int w,
			final int h, final boolean alpha) {
		if (orig == null) {
			DebugLog.logClass("resize: orig null", ImageUtil.class);
			return null;
		}
		final int storeTypeArgb = BufferedImage.TYPE_INT_ARGB;
		final int storeType = BufferedImage.TYPE_INT_RGB;
		// With alpha, ARGB storage and the Src composite copy the source alpha as is instead of
		// blending over the empty target.
		final int typeToUse = alpha ? storeTypeArgb : storeType;
		final BufferedImage resizedImg = new BufferedImage(w, h, typeToUse);
		final Graphics2D g = resizedImg.createGraphics();
		if (alpha) {
			g.setComposite(AlphaComposite.Src);
		}
		g.setRenderingHint(RenderingHints.KEY_RENDERING,
				RenderingHints.VALUE_RENDER_QUALITY);
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
				RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		// The source is stretched to exactly w by h, so the aspect ratio changes unless the caller
		// keeps it.
		g.drawImage(orig, 0, 0, w, h, null);
		g.dispose();
		return resizedImg;
	}

	public static BufferedImage loadCached(final String pathArg) {
		final String path = pathArg;
		BufferedImage image = (BufferedImage) cache.get(pathArg);
		if (image != null) {
			return image;
		}
		image = readImage(path);
		// Only images under 48 × 48 = 2304 pixels are cached: a 32 × 32 icon (1024) is kept, a 48
		// × 48 one is read again on each call; failed reads are not cached.
		if (image != null && image.getWidth() * image.getHeight() < 48 * 48) {
			cache.put(pathArg, image);
		}
		return image;
	}

	public static BufferedImage scaleToFit(final BufferedImage orig,
			final int maxTargetSize, final boolean alpha) {
		double targetWidth;
		double targetHeight;
		// The longer side becomes maxTargetSize: a 400 × 200 image with size 100 gives width 100
		// and height 200 * 100 / 400 = 50. Square images take the else branch.
		if (orig.getWidth() > orig.getHeight()) {
			if (orig.getWidth() == maxTargetSize) {
				return orig;
			}
			final double factor = maxTargetSize;
			targetWidth = factor;
			targetHeight = orig.getHeight() * maxTargetSize / orig.getWidth();
		} else {
			if (orig.getHeight() == maxTargetSize) {
				return orig;
			}
			final double factor = maxTargetSize;
			targetHeight = factor;
			targetWidth = orig.getWidth() * maxTargetSize / orig.getHeight();
		}
		final BufferedImage resized = resize(orig, (int) Math.round(targetWidth),
				(int) Math.round(targetHeight), true);
		return resized;
	}

}
