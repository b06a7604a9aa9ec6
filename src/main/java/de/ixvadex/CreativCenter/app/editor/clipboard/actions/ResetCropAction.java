/*
 * Context-menu entry 'Bildausschnitt' that resets a crop defined for the picture. It does this
 * through a CropEnabledActionFactory handler.
 */
package de.ixvadex.CreativCenter.app.editor.clipboard.actions;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.actions.page.CropEnabledActionFactory;
import de.ixvadex.actions.page.DocumentEditor;
import de.ixvadex.framework.mvc.model.BaseComponent;

/**
 * Zurücksetzen des Bildausschnitts
 */
public final class ResetCropAction extends BaseComponent {
	static {
		// Runs once when the class is initialized, before the first constructor call. The core
		// component it fetches is not kept.
		AppComponents.getInstance().getCoreComponent();
	}

	public ResetCropAction(DocumentEditor paragraphContextMenu) {
		setIconName("crop");
		setTitle("Bildausschnitt");
		setDescription("Setzen Sie hier den Bildausschnitt zurück.");
		setTooltip("Wenn Sie für dieses Bild einen Ausschnitt definiert haben, können Sie ihn hier zurücksetzen.");
		setErrorMessage("Der Ausschnitt konnte nicht zurückgesetzt werden.");
		setHandler(new CropEnabledActionFactory(paragraphContextMenu, this));	
	}
}
