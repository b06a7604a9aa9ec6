/*
 * Text entry 'Schriftart' for choosing the font of the marked text. It sets the title, description
 * and tooltip and installs a FontActionFactory as its handler, without any icon settings.
 */
package de.ixvadex.CreativCenter.app.editor.menu.context.placeholder.options.text;

import de.ixvadex.actions.text.DocumentEditorView;
import de.ixvadex.actions.text.FontActionFactory;
import de.ixvadex.framework.mvc.model.BaseComponent;

/**
 * Kontextmenüoption zur Auswahl der Schriftart
 */
public final class FontFamilyOption extends BaseComponent {
	public FontFamilyOption(DocumentEditorView paragraphContextMenu) {
		setTitle("Schriftart");
		setDescription("Schriftart wählen");
		setTooltip("Wählen Sie hier die Schriftart für den markierten Text.");
		setHandler(new FontActionFactory(paragraphContextMenu, this));	
	}
}
