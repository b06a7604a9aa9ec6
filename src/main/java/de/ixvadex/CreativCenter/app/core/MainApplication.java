package de.ixvadex.CreativCenter.app.core;

import de.ixvadex.action.history.ThreadedActionHistory;

/**
 * Holds the application's one AppServices, created on first use. The three getters are the same.
 */
public final class MainApplication {

	/**
	 * How many edits of the document can be undone.
	 */
	private static final int UNDO_DEPTH = 10;

	private static AppServices services;

	private MainApplication() {
	}

	/**
	 * Synchronized so that two threads asking first still share one instance. The other two
	 * getters come through here, so they are synchronized too.
	 */
	public static synchronized AppServices notifyItems() {
		if (services == null) {
			services = new AppServices(new ThreadedActionHistory(UNDO_DEPTH));
		}
		return services;
	}

	public static AppServices getServices() {
		return notifyItems();
	}

	public static AppServices getAppServices() {
		return notifyItems();
	}
}
