/*
 * Text context-menu entry 'Unten' for bottom vertical alignment. Its icon comes from the
 * text-editor icon directory, and a PageEndAction acts as its handler.
 */
package de.ixvadex.CreativCenter.app.editor.menu.context.placeholder.options.text;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.actions.text.DocumentEditorView;
import de.ixvadex.actions.text.PageEndAction;
import de.ixvadex.settings.PathSettings;
import de.ixvadex.framework.mvc.model.BaseComponent;

/** Kontextmenüoption zum unten Ausrichten */
public final class AlignBottomOption extends BaseComponent {
	/**
	 * Static, so it is fetched once when the class is initialized and shared by every instance.
	 * The constructor reads the icon directory from it.
	 */
	private static PathSettings settings = AppComponents.getInstance().getCoreComponent();

	public AlignBottomOption(DocumentEditorView paragraphContextMenu) {
		setIconDir(settings.getTextEditorIconsDir());
		setIconName("text_align_bottom");
		setTitle("Unten");
		setDescription("Text unten ausrichten");
		setTooltip("Hier können Sie den Text unten ausrichten.");
		setErrorMessage("Fehler beim Setzen der vertikalen Textausrichtung.");
		setHandler(new PageEndAction(paragraphContextMenu, this));	
	}
}
