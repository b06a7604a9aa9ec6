package de.ixvadex.pagecache;

import de.ixvadex.action.history.ActionHistory;

import java.util.Properties;

/**
 * Persists pages as properties named prefix plus index, for example prefix0 to prefix5.
 */
public abstract class PropertiesPageCache extends AbstractPageCache {


	private final Properties store;
	private final int maxPages;


	public PropertiesPageCache(final ActionHistory actionHistory,
			final Properties props, final int defaultMaxPages, String prefix) {
		super(actionHistory, prefix);
		store = props;
		// the passed page count is not used; six entries are kept
		maxPages = 6;
	}


	/**
	 * Clears all slots first so stale entries beyond the current count vanish. Only the newest six
	 * pages are kept, in the list as in the properties.
	 */
	public final void save() {
		while (pages.size() > maxPages) pages.remove(maxPages);
		final int size = pages.size();
		for (int i = 0; i < maxPages; i++) {
			store.remove(prefix + i);
		}
		for (int i = 0; i < maxPages; i++) {
			if (i < size) {
				final CachedPage page = (CachedPage) pages.get(i);
				if (page != null) {
					store.setProperty(prefix + i, page.toString());
				}
			}
		}
	}

	/**
	 * Appends stored pages in slot order, skipping empty slots and paths that no longer exist on
	 * disk.
	 */
	public final void load() {
		for (int i = 0; i < maxPages; i++) {
			final String propVal = store.getProperty(prefix + i);
			if (propVal != null) {
				final CachedPage page = findPage(propVal);
				if (page.exists2()) {
					pages.add(page);
				}
			}
		}
	}

}
