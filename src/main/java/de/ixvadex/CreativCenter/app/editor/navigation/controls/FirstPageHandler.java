/*
 * Navigation context for jumping to the first page: it plugs a FirstPagePosition into the shared
 * PageNavigationBase flow, which turns index 0 into a page selection.
 */
package de.ixvadex.CreativCenter.app.editor.navigation.controls;

import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.document.model.PageModel;

public final class FirstPageHandler extends PageNavigationBase {
	
	public FirstPageHandler(PageModel pages, ModelComponent source) {
		
		super(pages, source);
	}
	
	@Override
	protected final PagePositionBase createPosition(PageModel model) {
		
		return new FirstPagePosition(this, model);
	}
}
