/*
 * Rotation entry '90° rechts', labelled from SWT.ARROW_RIGHT and SWT.SHIFT and shown with the
 * 90gradrechts icon.
 */
package de.ixvadex.CreativCenter.app.editor.clipboard.actions;

import org.eclipse.swt.SWT;

import de.ixvadex.actions.page.DocumentEditor;
import de.ixvadex.actions.page.InsertOperationFactory;
import de.ixvadex.ui.CompoundLabel;

/** Kontextmenüoption zum rotieren um -90° */
public final class RotateRight90Action extends RotateImageAction {
	public RotateRight90Action(DocumentEditor paragraphContextMenu) {
		super();
		setLabel(new CompoundLabel(SWT.ARROW_RIGHT, SWT.SHIFT));
		setIconName("90gradrechts");
		setTitle("90° rechts");
		setDescription("Bild im Platzhalter 90° nach rechts drehen.");
		setTooltip("Hier können Sie das Bild im Platzhalter 90° nach rechts drehen.");
		// Passes -90 where the left rotation passes 90. Apart from that value, the two entries
		// differ only in their texts, icon and label.
		setHandler(new InsertOperationFactory(paragraphContextMenu, -90, this));	
	}
}
