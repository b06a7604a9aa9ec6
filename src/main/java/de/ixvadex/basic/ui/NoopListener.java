/*
 * Receives traverse events for the input dialog's shell and leaves them unchanged.
 */
package de.ixvadex.basic.ui;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

final class NoopListener implements Listener {

	NoopListener(InputDialog dialog) {

		super();
	}

	public final void handleEvent(final Event event) {

	}

}
