/*
 * Builds the context-menu entry titled 'Rahmen anwenden'. The constructor first fills in the
 * title, description, tooltip and error text, and then installs a FrameActionFactory as the
 * handler that runs when the entry is chosen. The factory is built from the editor and from this
 * entry.
 */
package de.ixvadex.CreativCenter.app.editor.clipboard.actions;

import de.ixvadex.actions.page.DocumentEditor;
import de.ixvadex.actions.page.FrameActionFactory;
import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.framework.mvc.model.ModelComponent;

/** Kontextmenüoption Rahmen anwenden */
public final class ApplyFrameAction extends DefaultComponent implements ModelComponent {
	public ApplyFrameAction(DocumentEditor pageEditor) {
		setTitle("Rahmen anwenden");
		setDescription("Rahmen auf den Platzhalter anwenden.");
		setTooltip("Hier können Sie einen Rahmen auf den Platzhalter anwenden.");
		setErrorMessage("Der Rahmen nicht angewendet werden.");
		setHandler(new FrameActionFactory(pageEditor, this));
	}
}
