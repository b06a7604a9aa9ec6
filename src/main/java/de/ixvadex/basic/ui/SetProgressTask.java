/*
 * Runs on the UI thread to set the progress bar's selection, opening the dialog's widgets first if
 * they are missing or disposed.
 */
package de.ixvadex.basic.ui;

final class SetProgressTask implements Runnable {

	private ProgressDialog	dialog;
	private final int		value;

	SetProgressTask(ProgressDialog dialog, int value) {

		super();
		this.dialog = dialog;
		this.value = value;
	}

	public final void run() {

		if (!this.dialog.isReady()) {
			this.dialog.open();
		}
		this.dialog.progressBar.setSelection(this.value);
	}
}
