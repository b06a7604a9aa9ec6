/*
 * Image source that other sources can register with to receive its flush and dispose calls.
 */
package de.ixvadex.cache;

public interface ParentSource extends PhotoSource {
	public void addListener(ParentAware listener);
	public void removeListener(ParentAware listener);
}
