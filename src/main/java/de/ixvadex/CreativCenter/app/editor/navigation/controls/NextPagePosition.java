/*
 * Position one after the current page: current 3 gives 4, while -1 (no current page) stays -1
 * instead of becoming 0.
 */
package de.ixvadex.CreativCenter.app.editor.navigation.controls;

import de.ixvadex.document.model.PageModel;

public final class NextPagePosition extends PagePositionBase {
	
	public final int getPosition() {
		
		int pageIndex;
		if ((pageIndex = getCurrent()) == -1) return -1;
		return pageIndex + 1;
	}
	
	public NextPagePosition(NextPageHandler src, PageModel model) {
		super(model);
	}
}
