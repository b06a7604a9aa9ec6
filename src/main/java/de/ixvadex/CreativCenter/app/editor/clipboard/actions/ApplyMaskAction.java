/*
 * Defines the context-menu entry that applies a mask to the placeholder. Its constructor sets the
 * display texts and then installs a MaskOperationFactory, built from the editor and this entry, as
 * the handler.
 */
package de.ixvadex.CreativCenter.app.editor.clipboard.actions;

import de.ixvadex.actions.page.DocumentEditor;
import de.ixvadex.actions.page.MaskOperationFactory;
import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.framework.mvc.model.ModelComponent;

/** Kontextmenüoption zum Anwenden einer Maske auf den Platzhalter */
public final class ApplyMaskAction extends DefaultComponent implements ModelComponent {
	public ApplyMaskAction(DocumentEditor pageEditor) {
		setTitle("Maske anwenden");
		setDescription("Maske auf den Platzhalter anwenden.");
		setTooltip("Hier können Sie eine Maske auf den Platzhalter anwenden.");
		setErrorMessage("Die Maske konnte nicht angewendet werden.");
		// The handler is set last, so every text of the entry is already in place when the factory
		// receives it.
		setHandler(new MaskOperationFactory(pageEditor, this));	
	}
}
