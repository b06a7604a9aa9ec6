/*
 * Keeps a most-recent-first list of cached pages with one entry per path, and tells registered
 * PageListeners after each add or remove. addPage drops any entry with the same path and puts the
 * new page at the front; removePage drops all entries with the page's path. Subclasses reach the
 * list directly through the protected pages field.
 */
package de.ixvadex.pagecache;

import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.component.BaseComponent;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class AbstractPageCache extends BaseComponent implements
		PageStore {


	private final ArrayList listeners = new ArrayList();
	protected ArrayList pages = new ArrayList();
	private final ArrayList keptPages = new ArrayList();
	protected String prefix;


	public AbstractPageCache(ActionHistory actionHistory, String prefix) {
		super(actionHistory);
		this.prefix = prefix;
	}

	public final void addPage(final CachedPage page) {
		if (page == null) {
			return;
		}
		removeDuplicates(page);
		// Example: pages [b, a] plus a new a become [a, b].
		pages.add(0, page);
		notifyListeners();
	}

	private void removeDuplicates(final CachedPage page) {
		if (page == null) {
			return;
		}
		final CachedPage copy = page;
		final String path = copy.path;
		// A null path skips the removal, so addPage then inserts the page without deduplication.
		if (path == null) {
			return;
		}
		final Iterator iter = pages.iterator();
		while (iter.hasNext()) {
			final CachedPage iterPage = (CachedPage) iter.next();
			final String iterPath = iterPage.path;
			if (!iterPath.equals(path)) {
				keptPages.add(iterPage);
			}
		}
		// Survivors were gathered in the shared keptPages list in their old order and are copied
		// back here.
		pages.clear();
		pages.addAll(keptPages);
		keptPages.clear();
	}

	public final void removePage(final CachedPage page) {
		removeDuplicates(page);
		notifyListeners();
	}

	public final ArrayList getPages() {
		// Returns the live list, so callers see and can change the cache's contents.
		return pages;
	}

	public final void addListener(final PageListener pageListener) {
		listeners.add(pageListener);
	}

	public final void removeListener(final PageListener pageListener) {
		listeners.remove(pageListener);
	}

	private void notifyListeners() {
		for (int i = 0, size = listeners.size(); i < size; i++) {
			final PageListener listener = (PageListener) listeners.get(i);
			listener.execute();
		}
	}

	@Override
	public final ActionHistory getOwner() {
		return owner;
	}

}
