/*
 * Forwards page and node change notifications from a PageEditor into the inherited update. start
 * registers the object as an action and as a PageListener on the editor, and stop removes both
 * registrations. The editor is fixed at construction.
 */
package de.ixvadex.CreativCenter.app.ui.panels;

import de.ixvadex.doc.model.page.content.PageContent;
import de.ixvadex.doc.model.page.content.PageItem;
import de.ixvadex.document.model.ops.NodeChangeListener;
import de.ixvadex.undo.PageEditor;
import de.ixvadex.undo.PageListener;
import de.ixvadex.event.dispatch.DispatchState;

final class ModelObserver extends DispatchState implements PageListener,
		NodeChangeListener {
	private final PageEditor model;

	public ModelObserver(final PageEditor pageEditor) {
		model = pageEditor;
	}

	public final void stop() {
		model.removeAction(this);
		model.removeListener((PageListener) this);
	}

	public final void start() {
		model.addAction(this);
		model.addListener((PageListener) this);
	}

	public final void onNodeChanged(final PageItem page) {
		update();
	}

	public final void onPageChanged(final PageContent page) {
		update();
	}
}
