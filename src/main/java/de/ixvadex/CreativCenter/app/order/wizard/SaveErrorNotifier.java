/*
 * Shows the error dialog for a failed save of customer data when run on the UI thread.
 */
package de.ixvadex.CreativCenter.app.order.wizard;

final class SaveErrorNotifier implements Runnable {
	SaveErrorNotifier(CustomerDataPage customerDataPage) {
	}

	@Override
	public final void run() {
		de.ixvadex.framework.gui.dialog.MessageDialogs.getInstance().showMessage("Werte konnten nicht gespeichert werden.", "Fehler");
	}
}
