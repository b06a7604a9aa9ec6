/*
 * Navigation context for stepping forward one page: it supplies a NextPagePosition to
 * PageNavigationBase, which turns the computed index into a page selection.
 */
package de.ixvadex.CreativCenter.app.editor.navigation.controls;

import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.document.model.PageModel;

public final class NextPageHandler extends PageNavigationBase {
	
	public NextPageHandler(PageModel pages, ModelComponent source) {
		
		super(pages, source);
	}
	
	@Override
	protected final PagePositionBase createPosition(PageModel pages) {
		
		return new NextPagePosition(this, pages);
	}
}
