/*
 * Rotation entry '180°', shown with the 180grad icon and labelled from SWT.ARROW_UP and SWT.SHIFT.
 */
package de.ixvadex.CreativCenter.app.editor.clipboard.actions;

import org.eclipse.swt.SWT;

import de.ixvadex.actions.page.DocumentEditor;
import de.ixvadex.actions.page.InsertOperationFactory;
import de.ixvadex.ui.CompoundLabel;

/** Rotation um 180Grad Kontextmenüoption */
public final class Rotate180Action extends RotateImageAction {
	public Rotate180Action(DocumentEditor paragraphContextMenu) {
		super();
		setLabel(new CompoundLabel(SWT.ARROW_UP, SWT.SHIFT));
		setIconName("180grad");
		setTitle("180°");
		setDescription("Bild im Platzhalter 180° drehen.");
		setTooltip("Hier können Sie das Bild im Platzhalter 180° drehen.");
		// The value 180 handed to InsertOperationFactory sets this entry apart from its siblings,
		// which pass 90, -90 and 0.
		setHandler(new InsertOperationFactory(paragraphContextMenu, 180, this));	
	}
}
