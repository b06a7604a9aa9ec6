/*
 * Handles the input dialog's Cancel button by clearing the result and then disposing the shell,
 * which ends showDialog's event loop.
 */
package de.ixvadex.basic.ui;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

final class CloseDialogListener implements Listener {

	private InputDialog		dialog;
	private final Shell		shell;

	CloseDialogListener(InputDialog dialog, final Shell shell) {

		super();
		this.dialog = dialog;
		this.shell = shell;
	}

	public final void handleEvent(final Event event) {

		// Set before disposal so that showDialog returns null.
		this.dialog.result = null;
		this.shell.dispose();

	}

}
