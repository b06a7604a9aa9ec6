package de.ixvadex.basic.registry;

/**
 * supplies a data item on request
 *
 */
public interface Provider {
	/**
	 * Called again on every resolve, so it may return a new item each time.
	 */
	public Object pollLine();
}
