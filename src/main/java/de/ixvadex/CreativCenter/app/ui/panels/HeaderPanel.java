/*
 * Builds a one-button row whose button runs a HeaderAction on the given finder, with a
 * ChangeObserver attached so page and node changes lead to an update.
 */
package de.ixvadex.CreativCenter.app.ui.panels;

import de.ixvadex.CreativCenter.app.main.options.editor.placeholder.actions.HeaderAction;
import de.ixvadex.ui.widget.ButtonItem;
import de.ixvadex.layout.RowLayoutFactory;
import de.ixvadex.book.ComponentFinder;
import de.ixvadex.framework.mvc.views.DefaultContainer;

public final class HeaderPanel extends RowLayoutFactory {

	protected HeaderPanel(final ComponentFinder finder) {
		super(new DefaultContainer());

		addNode(new ButtonItem(new HeaderAction(finder)));

		// Listener
		addObserver(new ChangeObserver(finder));
	}
}
