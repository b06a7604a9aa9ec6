package de.ixvadex.page.container;

import de.ixvadex.doc.product.Format;

/**
 * The page format chosen for a book.
 */
public interface PageContainer
{
	/**
	 * Sets the book's format; returns false when the format is refused.
	 */
	public boolean insertPage(Format format);

	/** Listeners told when format or paper changed. */
	public void addListener(PageContainerListener listener);

	public void removeListener(PageContainerListener listener);
}
