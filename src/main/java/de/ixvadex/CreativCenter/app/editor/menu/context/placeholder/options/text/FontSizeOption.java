/*
 * Text entry 'Schriftgröße' for choosing the font size of the marked text. It has an error text
 * for a failed change and a SelectionAction, built from the view and this entry, as its handler.
 */
package de.ixvadex.CreativCenter.app.editor.menu.context.placeholder.options.text;

import de.ixvadex.actions.text.DocumentEditorView;
import de.ixvadex.actions.text.SelectionAction;
import de.ixvadex.framework.mvc.model.BaseComponent;

/**
 * Kontextmenüoption zur Auswahl der Schriftgröße
 */
public final class FontSizeOption extends BaseComponent {
	public FontSizeOption(DocumentEditorView paragraphContextMenu) {
		setTitle("Schriftgröße");
		setDescription("Schriftgröße wählen");
		setTooltip("Wählen Sie hier die Schriftgröße für den markierten Text.");
		setErrorMessage("Die Schriftgröße konnte nicht übernommen werden.");	
		setHandler(new SelectionAction(paragraphContextMenu, this));
	}
}
