/*
 * Factory producing PngPhoto instances for a path, for registration with PhotoLoader.
 */
package de.ixvadex.cache;

final class PngFactory extends PhotoFactory {
	@Override
	public final FilePhoto create(String path) {
		return new PngPhoto(path);
	}
}
