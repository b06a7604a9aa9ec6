/*
 * Rotation entry '90° links', labelled from SWT.ARROW_LEFT and SWT.SHIFT. Its handler is an
 * InsertOperationFactory given the value 90.
 */
package de.ixvadex.CreativCenter.app.editor.clipboard.actions;

import org.eclipse.swt.SWT;

import de.ixvadex.actions.page.DocumentEditor;
import de.ixvadex.actions.page.InsertOperationFactory;
import de.ixvadex.ui.CompoundLabel;

/** Kontxtmenüoption zur Rotation um 90Grad Links */
public final class RotateLeft90Action extends RotateImageAction {
	public RotateLeft90Action(DocumentEditor paragraphContextMenu) {
		// super() runs first, so the shared error text from RotateImageAction is already set
		// before this entry adds its own texts.
		super();
		setLabel(new CompoundLabel(SWT.ARROW_LEFT, SWT.SHIFT));
		setIconName("90gradlinks");
		setTitle("90° links");
		setDescription("Bild im Platzhalter 90° nach links drehen.");
		setTooltip("Hier können Sie das Bild im Platzhalter 90° nach links drehen.");
		setHandler(new InsertOperationFactory(paragraphContextMenu, 90, this));	
	}
}
