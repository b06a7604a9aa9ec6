package de.ixvadex.dialog;

import de.ixvadex.ui.MessageBoxes;

import org.eclipse.swt.SWT;

/**
 * Shows an information text in a modal message box over the top shell.
 */
public final class MessageDialog {

	private static final MessageDialog instance = new MessageDialog();

	private MessageDialog() {
	}

	public static MessageDialog getInstance() {
		return instance;
	}

	/**
	 * Returns when the user has closed the box.
	 */
	public final void show(String title, String text) {
		// showMessageBox takes the text before the title. The box has an information icon and an
		// OK button only.
		MessageBoxes.showMessageBox(text, title, SWT.ICON_INFORMATION | SWT.OK);
	}
}
