package de.ixvadex.doc.page;

import java.awt.Shape;
import java.awt.geom.Rectangle2D;

/**
 * Anything placed on a page (frames, background items, canvases) that the page can test against
 * its areas.
 */
public interface PageItem
{
	public Shape getShape();

	/**
	 * Tests the item's shape against a page area rectangle.
	 */
	public boolean intersects(Rectangle2D rect);
}
