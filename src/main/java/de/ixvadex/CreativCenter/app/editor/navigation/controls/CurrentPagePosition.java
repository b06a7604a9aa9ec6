/*
 * Position that targets the page currently shown, giving its number or -1 when no page is current;
 * the indicator argument is not kept.
 */
package de.ixvadex.CreativCenter.app.editor.navigation.controls;

import de.ixvadex.document.model.PageModel;

final class CurrentPagePosition extends PagePositionBase {
	
	public final int getPosition() {
		
		return getCurrent();
	}
	
	CurrentPagePosition(CurrentPageIndicator ctx, PageModel model) {
		super(model);
	}
}
