package de.ixvadex.CreativCenter.app.editor.navigation.controls;

import de.ixvadex.framework.mvc.model.Component2;
import de.ixvadex.document.model.PageModel;

/**
 * Navigation handler for the last page.
 */
public final class LastPageHandler extends PageNavigationBase {
	
	public LastPageHandler(PageModel pages, Component2 source) {
		
		super(pages, source);
	}
	
	@Override
	protected final PagePositionBase createPosition(PageModel model) {
		
		return new LastPagePosition(this, model);
	}
}
