package de.ixvadex.action.history;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A history that runs its actions one after another on its own worker thread, off the UI thread.
 */
public final class ThreadedActionHistory extends ActionHistory {

	/**
	 * Holds one thread for the life of the history; this class never shuts it down.
	 */
	private final ExecutorService worker;

	/**
	 * @param depth how many actions can be undone; 0 records none
	 */
	public ThreadedActionHistory(int depth) {
		super(depth);
		worker = Executors.newSingleThreadExecutor(work -> {
			Thread thread = new Thread(work, "action history");
			// The worker must not keep the application alive after the UI has closed.
			thread.setDaemon(true);
			return thread;
		});
	}

	@Override
	protected final void run(Runnable work) {
		// Returns before the work has run; the single thread runs actions in submission order,
		// never two at once.
		worker.execute(work);
	}
}
