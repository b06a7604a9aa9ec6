/*
 * Navigation context that is always enabled. Its title shows the current page's title, or a fixed
 * placeholder when there is none, and its position object reports the current page number.
 */
package de.ixvadex.CreativCenter.app.editor.navigation.controls;

import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.context.fire.Contextual;
import de.ixvadex.document.model.PageModel;

public final class CurrentPageIndicator extends PageNavigationBase implements Contextual {
	
	public CurrentPageIndicator(PageModel pages, ModelComponent source) {
		super(pages, source);
	}
	
	@Override
	public final boolean isEnabled2() {
		
		return true;
	}
	
	@Override
	public final String getTitle() {
		
		// Any exception while reading the current page, such as when none is shown, returns the
		// same placeholder as a null title.
		try {
			String label;
			if ((label = ((PageModel) this.engine).getCurrentPage().getTitle()) == null)
				return "  keine Seite ";
			else
				return label;
		} catch (Exception session) {
			
			return "  keine Seite ";
		}
	}
	
	@Override
	protected final PagePositionBase createPosition(PageModel model) {
		
		return new CurrentPagePosition(this, model);
	}
}
