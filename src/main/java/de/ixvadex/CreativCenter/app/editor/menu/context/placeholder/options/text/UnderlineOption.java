/*
 * Text entry 'Unterstreichen' for underlining the chosen text. It uses the text_underline icon and
 * installs a NegatedPageAction, given the view, true and this entry, as its handler.
 */
package de.ixvadex.CreativCenter.app.editor.menu.context.placeholder.options.text;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.actions.text.DocumentEditorView;
import de.ixvadex.actions.text.NegatedPageAction;
import de.ixvadex.settings.PathSettings;
import de.ixvadex.framework.mvc.model.BaseComponent;

public final class UnderlineOption extends BaseComponent {
	/**
	 * Static, so it is resolved once when the class is initialized.
	 */
	private static PathSettings settings = AppComponents.getInstance().getCoreComponent();

	public UnderlineOption(DocumentEditorView paragraphContextMenu, boolean small) {
		setIconDir(settings.getTextEditorIconsDir());
		setIconName("text_underline");
		setTitle("Unterstreichen");
		setDescription("Text untestreichen.");
		setTooltip("Hier können Sie den gewählten Text unterstreichen.");
		setHandler(new NegatedPageAction(paragraphContextMenu, true, this));	
	}
}
