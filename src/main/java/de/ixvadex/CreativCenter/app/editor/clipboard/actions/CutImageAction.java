/*
 * Sets up the 'Bild ausschneiden' context-menu entry, with a label built from 'x' and SWT.CTRL and
 * with the cut icon. Its handler is a CropImageAction, so choosing the entry copies the picture
 * path to the clipboard and then removes the page.
 */
package de.ixvadex.CreativCenter.app.editor.clipboard.actions;

import org.eclipse.swt.SWT;

import de.ixvadex.actions.page.DocumentEditor;
import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.ui.CompoundLabel;

/** Kontextmenüoptiopn zum Aussschneiden */
public final class CutImageAction extends DefaultComponent implements ModelComponent {
	public CutImageAction(DocumentEditor paragraphContextMenu) {
		super();
		setLabel(new CompoundLabel('x', SWT.CTRL));
		setIconName("cut");
		setTitle("Bild ausschneiden");
		setDescription("Hier können Sie das Bild des Platzhalter ausschneiden.");
		setTooltip("Hier können Sie das Bild aus dem Platzhalter ausschneiden.");
		setErrorMessage("Kein Bild zum Ausschneiden vorhanden.");
		setHandler(new CropImageAction(paragraphContextMenu, this));
	}
}
