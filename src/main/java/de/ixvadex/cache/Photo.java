/*
 * Cache backed by a stored image whose existence can be checked.
 */
package de.ixvadex.cache;

public interface Photo extends Cache {
	public void flush();
		public int getWidth();
	public int getHeight();
	public boolean exists();
}
