/*
 * Declares the 'Bild einfügen' entry for the chosen placeholder, labelled from 'v' and SWT.CTRL
 * and shown with the paste icon.
 */
package de.ixvadex.CreativCenter.app.editor.clipboard.actions;

import org.eclipse.swt.SWT;

import de.ixvadex.actions.page.DocumentEditor;
import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.ui.CompoundLabel;

/** Bild in Platzhalter einfügen */
public final class PasteImageAction extends DefaultComponent implements ModelComponent {
	public PasteImageAction(DocumentEditor paragraphContextMenu) {
		super();
		setLabel(new CompoundLabel('v', SWT.CTRL));
		setIconName("paste");
		setTitle("Bild einfügen");
		setDescription("Bild in den gewählten Platzhalter einfügen.");
		setTooltip("Hier können Sie das Bild in den gewählten Platzhalter einfügen.");
		setErrorMessage("Das Bild konnte nicht eingefügt werden");
		// PastePageFileAction becomes the handler. It receives the editor and this entry, the same
		// pairing the copy and cut entries use.
		setHandler(new PastePageFileAction(paragraphContextMenu, this));	
	}
}
