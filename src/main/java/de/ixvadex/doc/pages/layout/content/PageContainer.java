package de.ixvadex.doc.pages.layout.content;

import de.ixvadex.doc.page.Page;

/**
 * What holds a scalable item: a placeholder on a page.
 */
public interface PageContainer
{
	/**
	 * The page that holds this placeholder and the item scaled within it.
	 */
	public Page getPage();
}
