package de.ixvadex.CreativCenter.app.preview.canvas;

import de.ixvadex.doc.model.page.content.PageItem;

/**
 * performs hit-testing at the PreviewCanvas
 */
public final class PageHitTester {

	// method interface
	// find an element at a defined point

	// plain data
	private PreviewCanvas page;

	// methods

	public PageHitTester(PreviewCanvas page) {
		super();
		this.page = page;
	}

	/**
	 * returns an element at the requested position. Returns null, if no element
	 * was found
	 */
	public final PageItem findElementAt(int x, int y) {
		// Returns null while the canvas is not paused, the same as when nothing is hit.
		if (page.paused == false) {
			return null;
		}

		// translate into the coordinates of the hover layer, as the mouse handler does (getX and
		// getY give the layer's offset negated)
		x = (int) (x + page.hover.getX());
		y = (int) (y + page.hover.getY());

		// A handle under the drag origin takes the drag (null: no drag of the element starts).
		return page.pickItemAt(x, y);
	}

}
