/*
 * Menu entry that goes to the next page, bound to the Page Down key; its value is a
 * NextPageHandler over the given page model, with this item as source.
 */
package de.ixvadex.CreativCenter.app.editor.navigation.controls;

import de.ixvadex.document.model.PageModel;
import de.ixvadex.ui.CompoundLabel;

import org.eclipse.swt.SWT;

public final class NextPageMenuItem extends PageMenuItemBase {
	
	public NextPageMenuItem(PageModel pages) {
		
		setShortcut(new CompoundLabel(SWT.PAGE_DOWN, 0));
		setId("page_next");
		setName("Seite vor");
		setAlias("Zur nächsten Seite");
		setTitle("Hier können Sie zur nächsten Seite wechseln.");
		setValue(new NextPageHandler(pages, this));
	}
}
