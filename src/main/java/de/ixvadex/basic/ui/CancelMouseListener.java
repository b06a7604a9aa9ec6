/*
 * Listens on the progress dialog's cancel button and prints a line to standard output when the
 * mouse button is released; presses and double clicks do nothing.
 */
package de.ixvadex.basic.ui;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;

final class CancelMouseListener implements MouseListener {

	private ProgressDialog	dialog;

	CancelMouseListener(ProgressDialog dialog) {

		super();
		this.dialog = dialog;
	}

	public final void mouseDoubleClick(final MouseEvent event) {
	}

	public final void mouseDown(final MouseEvent event) {
	}

	public final void mouseUp(final MouseEvent event) {

		System.out.println("cancel!!");
	}

}
