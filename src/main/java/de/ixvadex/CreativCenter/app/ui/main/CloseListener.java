/*
 * Vetoes the main shell's close events until MainWindow.close has set its closing flag, and fires
 * the controller's close handler instead.
 */
package de.ixvadex.CreativCenter.app.ui.main;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

final class CloseListener implements Listener {
	private MainWindow owner;

	CloseListener(MainWindow paramMainFrame) {
		this.owner = paramMainFrame;
	}

	public final void handleEvent(Event paramEvent) {
		this.owner.shell.setActive();

		if (!this.owner.closing) {
			paramEvent.doit = false;
			this.owner.controller.getCloseHandler().fire();
		}
	}
}
