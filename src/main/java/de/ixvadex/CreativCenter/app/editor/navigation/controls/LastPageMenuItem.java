/*
 * Menu entry that goes to the last page, bound to the End key; its value is a LastPageHandler over
 * the given page model, with this item as source.
 */
package de.ixvadex.CreativCenter.app.editor.navigation.controls;

import de.ixvadex.document.model.PageModel;
import de.ixvadex.ui.CompoundLabel;

import org.eclipse.swt.SWT;

public final class LastPageMenuItem extends PageMenuItemBase {
	
	public LastPageMenuItem(PageModel pages) {
		
		setShortcut(new CompoundLabel(SWT.END, 0));
		setId("page_last");
		setName("letzte Seite");
		setAlias("Zur letzten Seite");
		setTitle("Hier können Sie zur letzten Seite wechseln.");
		setValue(new LastPageHandler(pages, this));
	}
}
