package de.ixvadex.doc.content.page.item;

import de.ixvadex.doc.page.Page;
import de.ixvadex.geometry.Bounds;

/**
 * A placeholder as the file import and page opening see it (implemented by PageContent).
 */
public interface PictureItem extends de.ixvadex.doc.model.page.content.Placeholder, de.ixvadex.doc.pagecontent.ContentItem
{
	public Page getPage();

	public boolean setSource(String file);

	public boolean hasSource();

	public boolean isValid();

	public void setBounds(Bounds bounds);

	/**
	 * PageContent returns -1 here when the item has no page.
	 */
	public int getIndex();

	/**
	 * In PageContent, locked means the page keeps the item among its overlays.
	 */
	public boolean isLocked();
}
