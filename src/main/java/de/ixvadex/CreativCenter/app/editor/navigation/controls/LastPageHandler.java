/*
 * Navigation context for jumping to the last page: it supplies a LastPagePosition to
 * PageNavigationBase, which turns the computed index into a page selection.
 */
package de.ixvadex.CreativCenter.app.editor.navigation.controls;

import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.document.model.PageModel;

public final class LastPageHandler extends PageNavigationBase {
	
	public LastPageHandler(PageModel pages, ModelComponent source) {
		
		super(pages, source);
	}
	
	@Override
	protected final PagePositionBase createPosition(PageModel model) {
		
		return new LastPagePosition(this, model);
	}
}
