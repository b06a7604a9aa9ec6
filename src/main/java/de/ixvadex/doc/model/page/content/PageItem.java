package de.ixvadex.doc.model.page.content;

import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.pagecontent.ScalableItem;

/**
 * A placeholder as the editing operations, layouts and canvases see it (implemented by
 * PageContent).
 */
public interface PageItem extends de.ixvadex.doc.layout.page.frame.PageElement, de.ixvadex.doc.page.PageItem
{
	public Page getPage();

	public Page getParentPage();

	public void clearPageReference();

	public int getIndex();

	/**
	 * PageContent.duplicate returns a PageContent, which satisfies both this return type and the
	 * PageElement one.
	 */
	public PageItem duplicate();

	public PageContent copyContent();

	/**
	 * In PageContent, X and Y are the centre of the box.
	 */
	public double getX();

	public double getY();

	public void setLocation(double x, double y);

	public void refresh();

	public ScalableItem getScalableItem();

	public boolean isPicture();

	public boolean isHidden();

	/** The handles the selection frame shows (SelectionFrame.buildHandles bits). */
	public int getHandleSpecs();

	public boolean isDroppable();

	public boolean isCopyable();

	public void release();

	public boolean isLinkable();

	public boolean accepts(Class type);

	public String getTitle();
}
