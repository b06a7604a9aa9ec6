/*
 * File photo for formats without thumbnail support; it keeps the extension taken from the path.
 */
package de.ixvadex.cache;

public final class GenericFilePhoto extends FilePhoto {
	public GenericFilePhoto(String path) {
		super(path);
	}

	public final static PhotoFactory factory = new GenericFileFactory();

	public final CachedImage getThumbnail() {
		return null;
	}

}
