package de.ixvadex.doc.pagecontent;

import de.ixvadex.doc.page.Page;

/**
 * A placeholder as the page navigation sees it: something that lies on a page (implemented by
 * PageContent).
 */
public interface ContentItem
{
	/**
	 * The page this item lies on, as the page navigation looks it up.
	 */
	public Page getPage();
}
