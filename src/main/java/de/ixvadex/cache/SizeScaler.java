/*
 * Scaling stage that resizes the parent's image to the size given by a Bounds, which can wrap
 * another source's size. Its own width and height are that size rounded, so a size source must be
 * set before they are read.
 */
package de.ixvadex.cache;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.ImageUtil;
import de.ixvadex.geometry.Bounds;

public class SizeScaler extends ScalingSource {
	private Bounds sizeSource;


	public final Bounds getSizeSource() {
		return sizeSource;
	}

	public final void setSizeSource(Bounds sizeSource) {
		this.sizeSource = sizeSource;
	}

	/**
	 * Takes the target size from another image source.
	 */
	public final void setSizeSource(PhotoSource source) {
		// Null clears the size source; a non-null source is wrapped in a SourceSize.
		this.sizeSource = source == null ? null : new SourceSize(source);
	}

	public CachedImage scaleImage(CachedImage orig, int flags) {
		if (orig == null)
			return null;
		if (sizeSource == null) {
			DebugLog
					.log("[" + flags + "]aiscale:: no size", 2,
							this);
			// Without a size, the image passes through unscaled.
			return orig;
		}
		int width = (int) Math.round(sizeSource.getWidth());
		int height = (int) Math.round(sizeSource.getHeight());
		if (width <= 0 || height <= 0) {
			DebugLog.log("w: " + width + " h: " + height + " "
					+ sizeSource.toString(), 2, this);
			return null;
		}
		// An image already at the target size is returned as is, with no resize.
		if (orig.getWidth() == width && orig.getHeight() == height)
			return orig;
		double theight = (double) sizeSource.getHeight();
		double oheight = orig.getHeight();
		// The scale follows the height ratio: an original at scale 1 and 400 pixels high, resized
		// to 100, gets 0.25.
		double s = orig.getScale() * (theight / oheight);
		// Alpha is kept only when the source image's color model has it.
		return new CachedImage(s, ImageUtil.resize(orig.getImage(), width,
				height, orig.hasAlphaChannel()), orig);
	}

	/**
	 * Throws NullPointerException while no size source is set.
	 */
	public int getHeight() {
		return (int) Math.round(sizeSource.getHeight());
	}

	public int getWidth() {
		return (int) Math.round(sizeSource.getWidth());
	}
}
