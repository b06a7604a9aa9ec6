/*
 * Context-menu entry 'Bilder importieren'. It sets only a title and an error text, and installs a
 * FontNamesActionFactory, built from the given PageEditor, as its handler.
 */
package de.ixvadex.CreativCenter.app.editor.clipboard.actions;

import de.ixvadex.undo.PageEditor;
import de.ixvadex.actions.page.FontNamesActionFactory;
import de.ixvadex.framework.mvc.model.DefaultComponent;

/** Kontextmenüoption Bilder importieren */
public final class ImportImagesAction extends DefaultComponent {
	public ImportImagesAction(PageEditor paragraphContextMenu) {
		setTitle("Bilder importieren");
		setErrorMessage("Die Bilder konnte nicht eingefügt werden");
		setHandler(new FontNamesActionFactory(paragraphContextMenu, this));	
	}
}
