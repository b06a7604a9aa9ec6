/*
 * Scaling stage that resizes the parent's image by a fixed factor; its size is the parent's size
 * times that factor, rounded. Changing the factor flushes this stage so that cached results and
 * listeners are rebuilt.
 */
package de.ixvadex.cache;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.ImageUtil;

public final class ScaledPhoto extends ScalingSource {
	/**
	 * Starts at 0, so until setScale is called every size is 0 and scaleImage returns null.
	 */
	private double scale;

	public final void setScale(double scale) {
		if (this.scale == scale)
			return;
		this.scale = scale;
		flush();
	}

	public final CachedImage scaleImage(CachedImage orig, int flags) {
		if (orig == null) {
			DebugLog.log("scale null", 1, this);
			return null;
		}
		double width = this.getWidth();
		double height = this.getHeight();
		if (width <= 0 || height <= 0)
			return null;
		// The new scale multiplies with the source's scale, so 0.5 applied to an image already at
		// 0.5 gives 0.25. A 2000x1500 parent at 0.5 becomes 1000x750.
		return new CachedImage(scale * orig.getScale(), ImageUtil.resize(orig
				.getImage(), (int) width, (int) height, true), orig);
	}

	public final int getWidth() {
		return (int) Math.round(getParent().getWidth() * scale);
	}

	public final int getHeight() {
		return (int) Math.round(getParent().getHeight() * scale);
	}
}
