/*
 * Factory producing JpegPhoto instances for a path, for registration with PhotoLoader.
 */
package de.ixvadex.cache;

final class JpegFactory extends PhotoFactory {
	@Override
	public final FilePhoto create(String path) {
		return new JpegPhoto(path);
	}
}
