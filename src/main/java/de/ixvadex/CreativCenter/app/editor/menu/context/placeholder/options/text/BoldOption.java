/*
 * Text entry 'Fett' for bold formatting. Its icon comes from the text-editor icon directory, and a
 * NegatedAction, given the view, true and this entry, acts as its handler.
 */
package de.ixvadex.CreativCenter.app.editor.menu.context.placeholder.options.text;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.actions.text.DocumentEditorView;
import de.ixvadex.actions.text.NegatedAction;
import de.ixvadex.settings.PathSettings;
import de.ixvadex.framework.mvc.model.BaseComponent;

/** Kontextmenüoption fett*/
public final class BoldOption extends BaseComponent {
	/**
	 * Fetched once at class initialization and shared by every instance.
	 */
	private static PathSettings settings = AppComponents.getInstance().getCoreComponent();
	
	public BoldOption(DocumentEditorView paragraphContextMenu, boolean small) {
		setIconDir(settings.getTextEditorIconsDir());
		setIconName("text_bold");
		setTitle("Fett");
		setDescription("Text fett formatieren");
		setTooltip("Hier können Sie den gewählten Text fett formatieren");
		setHandler(new NegatedAction(paragraphContextMenu, true, this));
	}
}
