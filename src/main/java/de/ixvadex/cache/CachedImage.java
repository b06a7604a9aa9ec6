/*
 * Wraps a BufferedImage together with a scale factor, a name and an alpha flag. One constructor
 * names a fresh image; the other takes the name and alpha flag from a source image, for copies
 * derived by scaling. Width, height and flush delegate to the wrapped image. Equality and hashing
 * cover scale, image, name and alpha.
 */
package de.ixvadex.cache;

import java.awt.image.BufferedImage;

public final class CachedImage {
	private double scale;
	private final BufferedImage image;
	private boolean alpha = false;

	private final String name;

	public CachedImage(double scale, BufferedImage image, String name) {
		this.scale = scale;
		this.image = image;
		this.name = name;
		this.alpha = false;
	}

	public CachedImage(double scale, BufferedImage image, CachedImage source) {
		this.scale = scale;
		// Derived copies put a dot before the source name, so an image scaled twice from "a" is
		// named "..a".
		this.name = "." + source.name;
		this.alpha = source.alpha;
		this.image = image;
	}

	public final int getWidth() {
		return image.getWidth();
	}

	public final int getHeight() {
		return image.getHeight();
	}

	public final void flush() {
		image.flush();
	}

	/**
	 * Reads the alpha support from the image's color model, unlike isAlpha, which returns the
	 * stored flag.
	 */
	public final boolean hasAlphaChannel() {
		if (image == null)
			return false;
		return image.getColorModel().hasAlpha();
	}

	public final String toString() {
		return name + "\r\nw:" + image.getWidth() + " h:" + image.getHeight()
				+ " s:" + scale;
	}

	public final double getScale() {
		return scale;
	}

	public final BufferedImage getImage() {
		return image;
	}

	public final boolean isAlpha() {
		return alpha;
	}

	public final void markAlpha(boolean alpha) {
		this.alpha = true;
	}

	public final boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (obj == null)
			return false;
		if (obj.getClass() != getClass())
			return false;
		final CachedImage other = (CachedImage) obj;
		// Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
		// matches the doubleToLongBits bits used in hashCode.
		if (Double.compare(scale, other.scale) != 0)
			return false;
		if (image == null) {
			if (other.image != null)
				return false;
		} else if (!image.equals(other.image))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (alpha != other.alpha)
			return false;
		return true;
	}

	/**
	 * Mixes the fields in the same order that equals compares them. 1231 and 1237 are the values
	 * Boolean.hashCode gives for true and false, and the scale bits are folded to an int the way
	 * Double.hashCode does it.
	 */
	public final int hashCode() {
		final int prime = 31;
		int result = 1;
		long temp;
		temp = Double.doubleToLongBits(scale);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + ((image == null) ? 0 : image.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + (alpha ? 1231 : 1237);
		return result;
	}
}
