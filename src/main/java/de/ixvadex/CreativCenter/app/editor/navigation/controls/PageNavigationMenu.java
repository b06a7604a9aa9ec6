/*
 * Menu entry whose value is a CurrentPageIndicator showing the current page title; its index is 1
 * << 24, that is 16777216.
 */
package de.ixvadex.CreativCenter.app.editor.navigation.controls;

import de.ixvadex.document.model.PageModel;

public final class PageNavigationMenu extends PageMenuItemBase {
	
	public PageNavigationMenu(PageModel pages) {
		
		setValue(new CurrentPageIndicator(pages, this));
		setIndex(1 << 24);
	}
}
