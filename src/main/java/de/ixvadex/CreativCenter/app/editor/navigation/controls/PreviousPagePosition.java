/*
 * Position one before the current page: current 3 gives 2, and current 0 gives -1, the same value
 * used for no current page.
 */
package de.ixvadex.CreativCenter.app.editor.navigation.controls;

import de.ixvadex.document.model.PageModel;

public final class PreviousPagePosition extends PagePositionBase {
	
	public final int getPosition() {
		
		int pageIndex;
		if ((pageIndex = getCurrent()) == -1) return -1;
		return pageIndex - 1;
	}
	
	public PreviousPagePosition(PreviousPageHandler src, PageModel model) {
		super(model);
	}
}
