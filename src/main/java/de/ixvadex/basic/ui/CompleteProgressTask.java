/*
 * Closes the progress dialog's own shell on the UI thread; embedded dialogs and dialogs whose
 * widgets are missing are left alone.
 */
package de.ixvadex.basic.ui;

final class CompleteProgressTask implements Runnable {
	private ProgressDialog dialog;

	CompleteProgressTask(ProgressDialog dialog) {
		super();
		this.dialog = dialog;
	}

	public final void run() {
		if (this.dialog.parent != null) {
			return;
		}
		if (!this.dialog.isReady()) {
			return;
		}

		this.dialog.closeShell();
	}
}
