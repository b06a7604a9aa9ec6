/*
 * Contract for a page cache: look pages up by path, add, remove and list them, save them, and
 * register or unregister PageListener callbacks.
 */
package de.ixvadex.pagecache;

import de.ixvadex.component.EngineComponent;

import java.util.ArrayList;

public interface PageStore extends EngineComponent {

	public CachedPage findPage(final String pagePath);

	public void addPage(final CachedPage page);

	public void removePage(CachedPage page);

	public ArrayList getPages();

	public void save();

	public void addListener(PageListener pageListener);

	public void removeListener(PageListener pageListener);

}
