/*
 * Stand-in for com.sun.image.codec.jpeg.JPEGImageDecoder of old Sun JDKs (removed in Java 7).
 * Reads through javax.imageio.
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class JPEGImageDecoder {

	private final InputStream in;

	JPEGImageDecoder(final InputStream in) {
		this.in = in;
	}

	/**
	 * Decodes the JPEG stream given to JPEGCodec.createJPEGDecoder.
	 * 
	 * @throws IOException if the stream holds no readable image
	 */
	public BufferedImage decodeAsBufferedImage() throws IOException {
		// Any format javax.imageio can read is decoded, not only JPEG as in the Sun decoder.
		final BufferedImage image = ImageIO.read(this.in);
		if (image == null) {
			throw new IOException("not a JPEG image");
		}
		return image;
	}
}
