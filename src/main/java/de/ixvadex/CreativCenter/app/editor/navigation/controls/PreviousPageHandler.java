/*
 * Navigation context for stepping back one page: it supplies a PreviousPagePosition to
 * PageNavigationBase, which turns the computed index into a page selection.
 */
package de.ixvadex.CreativCenter.app.editor.navigation.controls;

import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.document.model.PageModel;

public final class PreviousPageHandler extends PageNavigationBase {
	
	public PreviousPageHandler(PageModel pages, ModelComponent source) {
		
		super(pages, source);
	}
	
	@Override
	protected final PagePositionBase createPosition(PageModel pages) {
		
		return new PreviousPagePosition(this, pages);
	}
}
