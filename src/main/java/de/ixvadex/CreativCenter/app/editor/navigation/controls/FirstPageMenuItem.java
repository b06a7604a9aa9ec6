/*
 * Menu entry that goes to the cover, the first page, bound to the Home key; its value is a
 * FirstPageHandler on the given page model, with this item as source.
 */
package de.ixvadex.CreativCenter.app.editor.navigation.controls;

import de.ixvadex.document.model.PageModel;
import de.ixvadex.ui.CompoundLabel;

import org.eclipse.swt.SWT;

public final class FirstPageMenuItem extends PageMenuItemBase {
	
	public FirstPageMenuItem(PageModel pages) {
		
		setShortcut(new CompoundLabel(SWT.HOME, 0));
		setId("page_first");
		setName("Einband");
		setAlias("Zum Einband");
		setTitle("Hier können Sie zum Umschlag wechseln.");
		setValue(new FirstPageHandler(pages, this));
	}
}
