/*
 * Declares the 'Bild kopieren' context-menu entry, with a label built from 'c' and SWT.CTRL and
 * with the copy icon. Choosing it runs a CopyPlaceholderAction, which turns the selected
 * placeholder into a copy action.
 */
package de.ixvadex.CreativCenter.app.editor.clipboard.actions;

import org.eclipse.swt.SWT;

import de.ixvadex.actions.page.DocumentEditor;
import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.ui.CompoundLabel;

/** Kontextmenüoption kopieren */
public final class CopyImageAction extends DefaultComponent implements ModelComponent {
	public CopyImageAction(DocumentEditor paragraphContextMenu) {
		super();
		setLabel(new CompoundLabel('c', SWT.CTRL));
		setIconName("copy");
		setTitle("Bild kopieren");
		setDescription("Hier können Sie das Bild des Platzhalter kopieren.");
		setTooltip("Hier können Sie den Platzhalter kopieren.");
		setErrorMessage("Kein Bild zum Kopieren vorhanden.");
		// CopyPlaceholderAction receives both the editor and this entry. Its resolve method yields
		// no action when no placeholder is passed in.
		setHandler(new CopyPlaceholderAction(paragraphContextMenu, this));
	}
}
