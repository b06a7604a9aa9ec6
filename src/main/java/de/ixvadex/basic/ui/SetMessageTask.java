/*
 * Runs on the UI thread to set the progress message, opening the dialog's widgets first if needed,
 * then repacks the label and lays out its parent again.
 */
package de.ixvadex.basic.ui;

final class SetMessageTask implements Runnable {
	private ProgressDialog	dialog;
	private final String	text;

	SetMessageTask(ProgressDialog dialog, String text) {
		super();
		this.dialog = dialog;
		this.text = text;
	}

	public final void run() {
		if (!this.dialog.isReady()) {
			this.dialog.open();
		}

		this.dialog.messageLabel.setText(this.text);
		this.dialog.messageLabel.pack();
		this.dialog.messageLabel.getParent().layout();
	}
}
