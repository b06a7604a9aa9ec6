/*
 * Context-menu entry 'Einpassen' for fitting the picture into its placeholder. It extends
 * BaseComponent, not DefaultComponent. The constructor sets the label from 'e' and SWT.SHIFT, the
 * icon and the texts, and then installs a PhraseActionFactory as the handler.
 */
package de.ixvadex.CreativCenter.app.editor.clipboard.actions;

import org.eclipse.swt.SWT;

import de.ixvadex.actions.page.DocumentEditor;
import de.ixvadex.actions.page.PhraseActionFactory;
import de.ixvadex.framework.mvc.model.BaseComponent;
import de.ixvadex.ui.CompoundLabel;

/** Einpassen den Bildplatzhalters */
public final class FitImageAction extends BaseComponent {
	public FitImageAction(DocumentEditor paragraphContextMenu) {
		setLabel(new CompoundLabel('e', SWT.SHIFT));
		setIconName("einpassen");
		setTitle("Einpassen");
		setDescription("Bild im Platzhalter einpassen");
		setTooltip("Hier können Sie das Bild im Platzhalter einpassen.");
		setErrorMessage("Das Bild konnte nicht eingepasst werden.");
		setHandler(new PhraseActionFactory(paragraphContextMenu, this));	
	}
}
