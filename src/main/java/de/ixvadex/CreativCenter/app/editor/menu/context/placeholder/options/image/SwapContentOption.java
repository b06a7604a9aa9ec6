/*
 * Context-menu entry 'Inhalte tauschen' for swapping placeholder contents. It sets a title and an
 * error text and installs a MoveActionFactory, built from the given PageEditor, as its handler.
 */
package de.ixvadex.CreativCenter.app.editor.menu.context.placeholder.options.image;

import de.ixvadex.undo.MoveActionFactory;
import de.ixvadex.undo.PageEditor;
import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.framework.mvc.model.ModelComponent;

/** Platzhalterinhalte tauschen */
public final class SwapContentOption extends DefaultComponent implements ModelComponent {
	public SwapContentOption(PageEditor deleteEnabledActionFactory) {
		setTitle("Inhalte tauschen");
		setErrorMessage("Fehler beim Austauschen der Inhalte der Platzhalters.");
		setHandler(new MoveActionFactory(deleteEnabledActionFactory, this));	
	}
}
