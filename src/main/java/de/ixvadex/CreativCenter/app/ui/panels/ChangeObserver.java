/*
 * Turns page and node change notifications from a ComponentFinder into the inherited update. start
 * adds the object both as an action and as a PageListener, and stop removes both registrations, so
 * the two calls bracket the time during which changes are forwarded.
 */
package de.ixvadex.CreativCenter.app.ui.panels;

import de.ixvadex.doc.model.page.content.PageContent;
import de.ixvadex.doc.model.page.content.PageItem;
import de.ixvadex.book.ComponentFinder;
import de.ixvadex.document.model.ops.NodeChangeListener;
import de.ixvadex.undo.PageListener;
import de.ixvadex.event.dispatch.DispatchState;

public final class ChangeObserver extends DispatchState implements
		PageListener, NodeChangeListener {

	private ComponentFinder source;

	public ChangeObserver(final ComponentFinder model) {
		source = model;
	}

	@Override
	public final void onNodeChanged(final PageItem page) {
		update();
	}

	@Override
	public final void onPageChanged(final PageContent page) {
		update();
	}

	public final void stop() {
		source.removeAction(this);
		source.removeListener((PageListener) this);
	}

	public final void start() {
		source.addAction(this);
		source.addListener((PageListener) this);
	}
}
