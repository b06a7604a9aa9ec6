/*
 * Menu entry 'Kursiv' for italic formatting. Its icon comes from the text-editor icon directory,
 * and a ToggleFactory, given the view, true and this entry, acts as its handler.
 */
package de.ixvadex.CreativCenter.app.editor.menu.context.placeholder.options.text;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.actions.text.DocumentEditorView;
import de.ixvadex.actions.text.ToggleFactory;
import de.ixvadex.settings.PathSettings;
import de.ixvadex.framework.mvc.model.BaseComponent;

/** Menüoption Kursiv */
public final class ItalicOption extends BaseComponent {
	/**
	 * Fetched once at class initialization and shared by all instances.
	 */
	private static PathSettings settings = AppComponents.getInstance().getCoreComponent();

	public ItalicOption(DocumentEditorView paragraphContextMenu, boolean small) {
		setIconDir(settings.getTextEditorIconsDir());
		setIconName("text_italic");
		setTitle("Kursiv");
		setDescription("Text kursiv formatieren.");
		setTooltip("Hier können Sie den gewählten Text kursiv formatieren.");
		setHandler(new ToggleFactory(paragraphContextMenu, true, this));	
	}
}
