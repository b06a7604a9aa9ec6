/*
 * Position that always targets index 0, whatever the page model holds; the handler argument is not
 * kept.
 */
package de.ixvadex.CreativCenter.app.editor.navigation.controls;

import de.ixvadex.document.model.PageModel;

public final class FirstPagePosition extends PagePositionBase {
	
	public final int getPosition() {
		
		return 0;
	}
	
	public FirstPagePosition(FirstPageHandler src, PageModel model) {
		super(model);
	}
}
