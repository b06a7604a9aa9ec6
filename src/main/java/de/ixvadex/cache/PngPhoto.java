/*
 * File photo for PNG images; it forces the png extension and offers no thumbnail.
 */
package de.ixvadex.cache;

public final class PngPhoto extends FilePhoto {
	public static final PhotoFactory factory = new PngFactory();

	public PngPhoto(String path) {
		super(path);
		this.extension = "png";
	}

	public final CachedImage getThumbnail() {
		return null;
	}
}
