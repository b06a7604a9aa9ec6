/*
 * Routes three kinds of EditorContext notification, change, selection and page-container state,
 * into the inherited update. start registers the object under each of its three listener
 * interfaces, and stop removes the same three.
 */
package de.ixvadex.CreativCenter.app.ui.forms;

import de.ixvadex.app.EditorContext;
import de.ixvadex.app.listener.ChangeListener;
import de.ixvadex.page.container.PageContainerListener;
import de.ixvadex.page.selection.CoverSelectionListener;
import de.ixvadex.event.dispatch.DispatchState;

public final class MultiObserver extends DispatchState implements
		ChangeListener, PageContainerListener, CoverSelectionListener {
	private EditorContext source;

	public MultiObserver(final EditorContext source) {
		this.source = source;
	}

	@Override
	public final void onSelectionChanged() {
		update();
	}

	@Override
	public final void onChanged() {
		update();
	}

	@Override
	public final void onStateChanged() {
		update();
	}

	public final void stop() {
		// The casts pick which removeListener overload runs, so the one object is removed once per
		// interface; start adds it the same way.
		source.removeListener((ChangeListener) this);
		source.removeListener((CoverSelectionListener) this);
		source.removeListener((PageContainerListener) this);
	}

	public final void start() {
		source.addListener((CoverSelectionListener) this);
		source.addListener((PageContainerListener) this);
		source.addListener((ChangeListener) this);
	}
}
