/*
 * Text entry 'Rechtsbündig' for right alignment of the placeholder text. It uses the
 * text_align_right icon and installs a SetStrikeAction, built from the view and this entry, as its
 * handler.
 */
package de.ixvadex.CreativCenter.app.editor.menu.context.placeholder.options.text;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.actions.text.DocumentEditorView;
import de.ixvadex.actions.text.SetStrikeAction;
import de.ixvadex.settings.PathSettings;
import de.ixvadex.framework.mvc.model.BaseComponent;

public final class AlignRightOption extends BaseComponent {
	/**
	 * Shared by all instances and fetched once at class initialization.
	 */
	private static PathSettings settings = AppComponents.getInstance().getCoreComponent();

	public AlignRightOption(DocumentEditorView paragraphContextMenu) {
		setIconDir(settings.getTextEditorIconsDir());
		setErrorMessage("Ausrichtung konnte nicht übernommen werden.");
		setIconName("text_align_right");
		setTitle("Rechtsbündig");
		setDescription("Text rechtsbündig ausrichten");
		setTooltip("Hier können Sie den Text des Platzhalters rechts ausrichten.");
		setHandler(new SetStrikeAction(paragraphContextMenu, this));	
	}
}
