/*
 * Text entry 'Zentriert' for centring the placeholder text. It reads the icon directory from the
 * shared settings and installs a SetItalicAction, built from the view and this entry, as its
 * handler.
 */
package de.ixvadex.CreativCenter.app.editor.menu.context.placeholder.options.text;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.actions.text.DocumentEditorView;
import de.ixvadex.actions.text.SetItalicAction;
import de.ixvadex.settings.PathSettings;
import de.ixvadex.framework.mvc.model.BaseComponent;

public final class AlignCenterOption extends BaseComponent {
	/**
	 * Resolved at class initialization, before the first constructor runs, so the settings are
	 * ready when the constructor needs them.
	 */
	private static PathSettings settings = AppComponents.getInstance().getCoreComponent();
	
	public AlignCenterOption(DocumentEditorView paragraphContextMenu) {
		setIconDir(settings.getTextEditorIconsDir());
		setErrorMessage("Ausrichtung konnte nicht übernommen werden.");
		setIconName("text_align_center");
		setTitle("Zentriert");
		setDescription("Text zentriert ausrichten");
		setTooltip("Hier können Sie den Text des Platzhalters zentriert ausrichten.");
		setHandler(new SetItalicAction(paragraphContextMenu, this));	
	}
}
