/*
 * Menu entry that goes to the previous page, bound to the Page Up key; its value is a
 * PreviousPageHandler over the given page model, with this item as source.
 */
package de.ixvadex.CreativCenter.app.editor.navigation.controls;

import de.ixvadex.document.model.PageModel;
import de.ixvadex.ui.CompoundLabel;

import org.eclipse.swt.SWT;

public final class PreviousPageMenuItem extends PageMenuItemBase {
	
	public PreviousPageMenuItem(PageModel pages) {
		
		setShortcut(new CompoundLabel(SWT.PAGE_UP, 0));
		setId("page_prev");
		setName("Seite zurück");
		setAlias("Zur vorigen Seite");
		setTitle("Hier können Sie zur vorigen Seite wechseln.");
		setValue(new PreviousPageHandler(pages, this));
	}
}
