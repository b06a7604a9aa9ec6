/*
 * Handles the input dialog's OK button by disposing its shell, which ends showDialog's event loop
 * with result holding the last edit.
 */
package de.ixvadex.basic.ui;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

final class ShellDisposeListener implements Listener {

	private final Shell	shell;

	ShellDisposeListener(InputDialog dialog, final Shell shell) {

		super();
		this.shell = shell;
	}

	public final void handleEvent(final Event event) {

		this.shell.dispose();
	}
}
