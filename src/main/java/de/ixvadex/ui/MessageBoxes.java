/*
 * Shows application-modal SWT message boxes parented to the top shell, with error and information
 * helpers that supply a default title when the caller passes null.
 */
package de.ixvadex.ui;

import de.ixvadex.basic.ui.SwtUtil;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;

public final class MessageBoxes {
	public final void showError(final String str, final String title) {
		final String title2 = title == null ? "Fehler" : title;
		showMessageBox(str, title2, SWT.ICON_ERROR | SWT.OK);
	}

	public final void showInfo(final String str, final String title) {
		final String title2 = title == null ? "Hinweis" : title;
		showMessageBox(str, title2, SWT.ICON_INFORMATION | SWT.OK);
	}

	/**
	 * Blocks until the user closes the box and returns the SWT id of the pressed button, for
	 * example SWT.OK.
	 */
	public static int showMessageBox(final String message, final String title,
			final int style) {
		final MessageBox mb = new MessageBox(SwtUtil.getTopShell(),
				style | SWT.APPLICATION_MODAL);
		mb.setText(title);
		mb.setMessage(message);
		return mb.open();
	}

	public static int showMessageBoxText(final String text, final String title,
			final int style) {
		// The question icon is always added to the caller's style bits.
		final MessageBox mb = new MessageBox(SwtUtil.getTopShell(), SWT.APPLICATION_MODAL
				| SWT.ICON_QUESTION | style);
		mb.setMessage(text);
		mb.setText(title);
		return mb.open();
	}
}
