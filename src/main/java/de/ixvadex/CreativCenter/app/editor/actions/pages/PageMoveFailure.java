/*
 * Component carrying the error text for a failed page move. It holds a MovePagesCommand on the
 * given PageSource, with itself as context.
 */
package de.ixvadex.CreativCenter.app.editor.actions.pages;

import de.ixvadex.document.model.PageSource;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.framework.mvc.model.DefaultComponent;

public final class PageMoveFailure extends DefaultComponent 
implements ModelComponent {

	public PageMoveFailure(PageSource pageSource) {

		super();
		
		setErrorText("Die Seite konnte nicht verschoben werden.");
		setValue(new MovePagesCommand(pageSource, this));
	}
}
