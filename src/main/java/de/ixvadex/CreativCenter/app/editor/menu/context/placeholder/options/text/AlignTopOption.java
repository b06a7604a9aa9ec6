/*
 * Text entry 'Oben' for top vertical alignment, with its icon read from the text-editor icon
 * directory. A PageStartAction, built from the view and this entry, acts as its handler.
 */
package de.ixvadex.CreativCenter.app.editor.menu.context.placeholder.options.text;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.actions.text.DocumentEditorView;
import de.ixvadex.actions.text.PageStartAction;
import de.ixvadex.settings.PathSettings;
import de.ixvadex.framework.mvc.model.BaseComponent;

/** Kontextmenüoption zum oben Ausrichten */
public final class AlignTopOption extends BaseComponent {
	/**
	 * Static, so it is fetched when the class is initialized and reused by every constructor call.
	 */
	private static PathSettings settings = AppComponents.getInstance().getCoreComponent();

	public AlignTopOption(DocumentEditorView paragraphContextMenu) {
		setIconDir(settings.getTextEditorIconsDir());
		setErrorMessage("Fehler beim Setzen der vertikalen Textausrichtung.");
		setIconName("text_align_top");
		setTitle("Oben");
		setDescription("Text oben ausrichten");
		setTooltip("Hier können Sie den Text oben ausrichten.");
		setHandler(new PageStartAction(paragraphContextMenu, this));	
	}
}
