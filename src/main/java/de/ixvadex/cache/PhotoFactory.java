/*
 * Creates the format-specific file photo for a path; PhotoLoader picks a factory by extension.
 */
package de.ixvadex.cache;

public abstract class PhotoFactory {
	public abstract FilePhoto create(String path);
}
