/*
 * Text entry 'Linksbündig' for left alignment. It uses the text_align_left icon from the
 * text-editor icon directory and a SetUnderlineAction as its handler.
 */
package de.ixvadex.CreativCenter.app.editor.menu.context.placeholder.options.text;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.actions.text.DocumentEditorView;
import de.ixvadex.actions.text.SetUnderlineAction;
import de.ixvadex.settings.PathSettings;
import de.ixvadex.framework.mvc.model.BaseComponent;

public final class AlignLeftOption extends BaseComponent{
	/**
	 * Fetched once per class at load time. Every AlignLeftOption then reads its icon directory
	 * from this same instance.
	 */
	private static PathSettings settings = AppComponents.getInstance().getCoreComponent();

	public AlignLeftOption(DocumentEditorView paragraphContextMenu) {
		setIconDir(settings.getTextEditorIconsDir());
		setErrorMessage("Ausrichtung konnte nicht übernommen werden.");
		setIconName("text_align_left");
		setTitle("Linksbündig");
		setDescription("Text linksbündig ausrichten");
		setTooltip("Hier können Sie den Text des Platzhalters links ausrichten.");
		setHandler(new SetUnderlineAction(paragraphContextMenu, this));
	}
}
