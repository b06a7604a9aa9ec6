/*
 * Factory producing GenericFilePhoto instances for a path, for registration with PhotoLoader.
 */
package de.ixvadex.cache;

final class GenericFileFactory extends PhotoFactory {
	@Override
	public final FilePhoto create(String path) {
		return new GenericFilePhoto(path);
	}
}
