/*
 * Callback that AbstractPageCache runs after pages are added or removed.
 */
package de.ixvadex.pagecache;

public interface PageListener {

	public void execute();

}
