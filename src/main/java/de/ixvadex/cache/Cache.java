/*
 * Image source that can also store an image and clear what it stored.
 */
package de.ixvadex.cache;

public interface Cache extends ParentSource {
	public boolean cacheImage(CachedImage image);

	public boolean clearCache();
}
