package de.ixvadex.runtime;

import de.ixvadex.ActionCodes;
import de.ixvadex.CreativCenter.app.core.MainApplication;
import de.ixvadex.CreativCenter.app.gui.book.BookStateMenu;
import de.ixvadex.CreativCenter.app.update.CheckUpdatesStep;
import de.ixvadex.CreativCenter.app.update.DownloadStep;
import de.ixvadex.CreativCenter.app.update.UpdateCatalog;
import de.ixvadex.CreativCenter.app.update.UpdateInfo;
import de.ixvadex.action.chain.ChainNode;
import de.ixvadex.action.chain.ChainRunner;
import de.ixvadex.action.core.ActionTag;
import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.app.Application;
import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.basic.listener.ValueListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The automatic update check of an environment. It runs once, in the background, the given number
 * of seconds after the start, when main has set the current version and the update request: the
 * program's update catalog fetches the update list from the update server (updateURL), as the
 * update wizard does, and each newer version is reported in the update processor's log. Newer
 * versions are then downloaded and installed by the update wizard's download and install steps
 * (without their questions); then the open book is closed as Beenden closes it (BookStateMenu: a
 * changed book is first saved on request), and the program restarts through the update processor's
 * exit listener. Abbrechen keeps the program running; the installed version then takes effect at
 * the next start.
 */
public final class AutoUpdateAction extends TimerTask implements ValueListener, ActionTag {

	private final Environment environment;

	private final int delaySeconds;

	/**
	 * Scheduling happens in the constructor, and a TimerTask can be scheduled only once, so each
	 * instance checks once.
	 */
	public AutoUpdateAction(Environment environment, int delaySeconds) {
		this.environment = environment;
		this.delaySeconds = delaySeconds;
		// The timer thread is a daemon, so a pending check does not keep the program alive; the
		// long factor avoids int overflow, so 30 seconds gives 30000 ms.
		new Timer("auto update", true).schedule(this, delaySeconds * 1000L);
	}

	public final void run() {
		UpdateCatalog catalog = MainApplication.notifyItems().getView();
		// A failed list download gives null, which is logged with the catalog's response code.
		ArrayList<UpdateInfo> updates = catalog.downloadList(this) ? catalog.getUpdates() : null;
		if (updates == null) {
			UpdateProcessor.getInstance().log("update check failed " + catalog.getResponseCode());
			return;
		}
		for (UpdateInfo update : updates) {
			UpdateProcessor.getInstance().log("update available " + update.getVersion());
		}
		// With no newer version, nothing is downloaded and the program keeps running.
		if (!updates.isEmpty()) {
			DefaultComponent model = new DefaultComponent();
			CheckUpdatesStep download = new CheckUpdatesStep(catalog, model);
			DownloadStep install = new DownloadStep(catalog, model);
			HashMap params = new HashMap();
			params.put("cbo", this);
			// The chain runs in list order: the download and install steps, then the book close.
			new ChainRunner(Arrays.asList(new ChainNode(download, download), new ChainNode(install, install),
					new BookStateMenu(MainApplication.notifyItems(), model))).apply(params);
		}
	}

	public final Environment getEnvironment() {
		return environment;
	}

	public final int getDelaySeconds() {
		return delaySeconds;
	}

	// The download of the list is not shown anywhere.
	public final void onCountChanged(int value) {
	}

	public final void onMessage(String msg) {
	}

	public final void onIndexChanged(int value) {
	}

	/**
	 * Hears the end of the download, install and book close: restarts the program once the update
	 * is installed and the book closed, on the UI thread (the exit releases the program's images).
	 */
	public final void onEvent(ActionCodes eventCode) {
		UpdateProcessor.getInstance().log("update " + eventCode);
		// Only ACTION_PERFORMED restarts; every other code is just logged.
		if (eventCode == ActionCodes.ACTION_PERFORMED) {
			ActionHistory.runTagged(this, () -> Application.getInstance().shutdown(true, true));
		}
	}
}
