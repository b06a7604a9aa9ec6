/*
 * Menu entry 'Farbe' for changing the text colour. It reads its icon directory from the shared
 * settings and installs a ColorAction, given the view, true and this entry, as its handler.
 */
package de.ixvadex.CreativCenter.app.editor.menu.context.placeholder.options.text;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.actions.text.ColorAction;
import de.ixvadex.actions.text.DocumentEditorView;
import de.ixvadex.settings.PathSettings;
import de.ixvadex.framework.mvc.model.BaseComponent;

/** Menüoption Schriftfarbe */
public final class FontColorOption extends BaseComponent {
	/**
	 * Static, fetched once when the class is initialized.
	 */
	private static PathSettings settings = AppComponents.getInstance().getCoreComponent();
	
	public FontColorOption(DocumentEditorView paragraphContextMenu,	boolean small) {
		setIconDir(settings.getTextEditorIconsDir());
		setIconName("font_color");
		setTitle("Farbe");
		setDescription("Textfarbe ändern");
		setTooltip("Hier können Sie die Textfarbe ändern.");
		setHandler(new ColorAction(paragraphContextMenu, true, this));	
	}
}
