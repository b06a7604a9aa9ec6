/*
 * Position that targets the index from getEnd: with five pages it yields 4, and -1 passes through
 * unchanged.
 */
package de.ixvadex.CreativCenter.app.editor.navigation.controls;

import de.ixvadex.document.model.PageModel;

public final class LastPagePosition extends PagePositionBase {
	
	public final int getPosition() {
		
		int pageCount;
		if ((pageCount = getEnd()) == -1) return -1;
		return pageCount;
	}
	
	public LastPagePosition(LastPageHandler src, PageModel model) {
		super(model);
	}
}
