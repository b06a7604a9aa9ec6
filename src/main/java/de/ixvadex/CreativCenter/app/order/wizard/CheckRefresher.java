/*
 * Applies a finished PreflightCheck result to its widgets on the UI thread: Details is enabled
 * only on failure, and the new status icon is shown.
 */
package de.ixvadex.CreativCenter.app.order.wizard;

import de.ixvadex.basic.ui.ImageCache;

final class CheckRefresher implements Runnable {
	private PreflightCheck check;

	CheckRefresher(PreflightCheck preflightCheck) {
		this.check = preflightCheck;
	}

	@Override
	public final void run() {
		check.detailsButton.setEnabled(!check.passed);
		check.statusLabel.setImage(ImageCache.loadImage(check.statusImage));
	}
}
