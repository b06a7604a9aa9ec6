/*
 * Stand-in for com.sun.image.codec.jpeg.JPEGImageEncoder of old Sun JDKs (removed in Java 7).
 * Writes through the javax.imageio JPEG writer with the quality of its JPEGEncodeParam.
 */
package com.sun.image.codec.jpeg;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

public class JPEGImageEncoder {

	private final OutputStream out;
	private JPEGEncodeParam param = new JPEGEncodeParam();

	JPEGImageEncoder(final OutputStream out) {
		this.out = out;
	}

	/**
	 * The image is not read here; the Sun encoder fitted the default parameters to the given
	 * image.
	 */
	public JPEGEncodeParam getDefaultJPEGEncodeParam(final BufferedImage image) {
		return new JPEGEncodeParam();
	}

	public void setJPEGEncodeParam(final JPEGEncodeParam param) {
		this.param = param;
	}

	public JPEGEncodeParam getJPEGEncodeParam() {
		return this.param;
	}

	/**
	 * Encodes the image to the stream given to JPEGCodec.createJPEGEncoder. The stream is not closed.
	 */
	public void encode(final BufferedImage image) throws IOException {
		final Iterator writers = ImageIO.getImageWritersByFormatName("jpeg");
		if (!writers.hasNext()) {
			throw new IOException("no JPEG writer");
		}
		final ImageWriter writer = (ImageWriter) writers.next();
		final ImageWriteParam writeParam = writer.getDefaultWriteParam();
		writeParam.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
		writeParam.setCompressionQuality(this.param.getQuality());
		final ImageOutputStream ios = ImageIO.createImageOutputStream(this.out);
		try {
			writer.setOutput(ios);
			writer.write(null, new IIOImage(toRgb(image), null, null), writeParam);
			ios.flush();
		} finally {
			writer.dispose();
			ios.close();
		}
	}

	/**
	 * The javax.imageio JPEG writer takes no alpha channel; such images are drawn onto an RGB image first.
	 */
	private static BufferedImage toRgb(final BufferedImage image) {
		if (!image.getColorModel().hasAlpha()) {
			return image;
		}
		final BufferedImage rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
		final Graphics2D g = rgb.createGraphics();
		g.drawImage(image, 0, 0, java.awt.Color.WHITE, null);
		g.dispose();
		return rgb;
	}
}
