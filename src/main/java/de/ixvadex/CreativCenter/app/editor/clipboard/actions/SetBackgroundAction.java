/*
 * Context-menu entry 'Hintergrund' that sets the placeholder as the background of the double page,
 * labelled from 'h' and SWT.CTRL. It takes a DocumentDelegate rather than a DocumentEditor, and
 * hands that delegate together with the entry to a ParagraphActionFactory handler.
 */
package de.ixvadex.CreativCenter.app.editor.clipboard.actions;

import org.eclipse.swt.SWT;

import de.ixvadex.book.DocumentDelegate;
import de.ixvadex.actions.page.ParagraphActionFactory;
import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.ui.CompoundLabel;

/** Kontextmenüoption setzte den Platzhalter als Hintergrund */
public final class SetBackgroundAction extends DefaultComponent implements ModelComponent {
	public SetBackgroundAction(DocumentDelegate paragraphContextMenu) {
		super();
		setLabel(new CompoundLabel('h', SWT.CTRL));
		setIconName("hintergrund");
		setTitle("Hintergrund");
		setDescription("Platzhalter als Hintergrund verwenden.");
		setTooltip("Hier können Sie den Platzhalter als Hintergrund für diese Doppelseite setzen.");
		setErrorMessage("Der Platzhalter konnte nicht als Hintergrund gesetzt werden.");
		setHandler(new ParagraphActionFactory(paragraphContextMenu, this));	
	}
}
