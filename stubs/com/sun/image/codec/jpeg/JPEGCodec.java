/*
 * Stand-in for com.sun.image.codec.jpeg.JPEGCodec, the JPEG codec of old Sun JDKs (removed in Java 7).
 * Only the members that de.ixvadex.basic.ImageUtil calls; the work is handed on to javax.imageio.
 */
package com.sun.image.codec.jpeg;

import java.io.InputStream;
import java.io.OutputStream;

public class JPEGCodec {

	private JPEGCodec() {
	}

	public static JPEGImageEncoder createJPEGEncoder(final OutputStream dest) {
		return new JPEGImageEncoder(dest);
	}

	public static JPEGImageDecoder createJPEGDecoder(final InputStream src) {
		return new JPEGImageDecoder(src);
	}
}
