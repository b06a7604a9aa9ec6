/*
 * Stand-in for com.sun.image.codec.jpeg.JPEGEncodeParam of old Sun JDKs (removed in Java 7).
 * Holds the compression quality that JPEGImageEncoder hands to javax.imageio.
 */
package com.sun.image.codec.jpeg;

/**
 * This is a class here; in the Sun codec, JPEGEncodeParam is an interface.
 */
public class JPEGEncodeParam {

	private float quality = 0.75f;

	JPEGEncodeParam() {
	}

	/**
	 * @param quality 0.0 (smallest) to 1.0 (best)
	 * @param forceBaseline the javax.imageio writer always writes baseline JPEG; kept for the callers
	 */
	public void setQuality(final float quality, final boolean forceBaseline) {
		this.quality = Math.max(0f, Math.min(1f, quality));
	}

	public float getQuality() {
		return this.quality;
	}
}
