/*
 * Text entry 'Mittig' for vertical centring. It shares the vertical-alignment error text with the
 * top and bottom entries and delegates to a NavigationAction handler.
 */
package de.ixvadex.CreativCenter.app.editor.menu.context.placeholder.options.text;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.actions.text.DocumentEditorView;
import de.ixvadex.actions.text.NavigationAction;
import de.ixvadex.settings.PathSettings;
import de.ixvadex.framework.mvc.model.BaseComponent;

/** Kontextmenüoption zum mittig Ausrichten */
public final class AlignMiddleOption extends BaseComponent {
	/**
	 * Static field, filled when the class is initialized. The constructor reads the text-editor
	 * icon directory from it, and it is not looked up again for each new entry.
	 */
	private static PathSettings settings = AppComponents.getInstance().getCoreComponent();

	public AlignMiddleOption(DocumentEditorView paragraphContextMenu) {
		setIconDir(settings.getTextEditorIconsDir());
		setErrorMessage("Fehler beim Setzen der vertikalen Textausrichtung.");
		setIconName("text_align_middle");
		setTitle("Mittig");
		setDescription("Text mittig ausrichten");
		setTooltip("Hier können Sie den Text vertikal mittig ausrichten.");
		setHandler(new NavigationAction(paragraphContextMenu, this));	
	}
}
