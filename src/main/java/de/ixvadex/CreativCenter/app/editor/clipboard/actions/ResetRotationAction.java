/*
 * Rotation entry 'rücksetzen' that resets the picture's rotation. It inherits the shared rotation
 * error text and passes 0 to its InsertOperationFactory.
 */
package de.ixvadex.CreativCenter.app.editor.clipboard.actions;

import org.eclipse.swt.SWT;

import de.ixvadex.actions.page.DocumentEditor;
import de.ixvadex.actions.page.InsertOperationFactory;
import de.ixvadex.ui.CompoundLabel;

public final class ResetRotationAction extends RotateImageAction {
	
	public ResetRotationAction(DocumentEditor paragraphContextMenu) {
		super();
		setLabel(new CompoundLabel(SWT.ARROW_DOWN, SWT.SHIFT));
		setTitle("rücksetzen");
		setDescription("Drehung rücksetzen.");
		setTooltip("Hier können Sie die Drehung des Bildes im Platzhalter rücksetzen.");
		setHandler(new InsertOperationFactory(paragraphContextMenu, 0, this));	
	}
}
