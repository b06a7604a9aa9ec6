/*
 * Stand-in for com.sun.image.codec.jpeg.JPEGDecodeParam of old Sun JDKs (removed in Java 7).
 * metadata-extractor 2.4 (used by de.ixvadex.cache.JpegPhoto) has an overload
 * JpegMetadataReader.readMetadata(JPEGDecodeParam), so javac needs this type to pick
 * readMetadata(File); that overload calls only getMarkerData. Nothing in the project makes one.
 */
package com.sun.image.codec.jpeg;

public interface JPEGDecodeParam extends Cloneable {

	/**
	 * @param marker JPEG marker, for example 0xE1 (APP1)
	 * @return the data of every segment with that marker, or null if there is none
	 */
	byte[][] getMarkerData(int marker);
}
