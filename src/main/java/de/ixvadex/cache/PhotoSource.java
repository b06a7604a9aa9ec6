/*
 * Basic image source: it supplies an image for given flags, reports its size, and releases memory
 * on flush or dispose.
 */
package de.ixvadex.cache;

public interface PhotoSource {
	public CachedImage getImage(int flags);

	public void dispose();
	public void flush();

	public int getWidth();
	public int getHeight();
}
