/*
 * Handles edits in the input dialog's text field by storing the text as the result and enabling OK
 * when validate accepts it.
 */
package de.ixvadex.basic.ui;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

final class TextInputListener implements Listener {

	private InputDialog		dialog;
	private final Text		text;
	private final Button	button;

	TextInputListener(InputDialog dialog, final Text text, final Button button) {
		super();
		this.dialog = dialog;
		this.text = text;
		this.button = button;
	}

	public final void handleEvent(final Event event) {

		try {
			this.dialog.result = text.getText();
			// A rejected value leaves the button as it was.
			if (!this.dialog.validate(this.dialog.result)) {
				return;
			}
			button.setEnabled(true);
		}
		catch (Exception e) {

			// Any exception while reading or validating disables OK.
			this.button.setEnabled(false);
		}
	}
}
