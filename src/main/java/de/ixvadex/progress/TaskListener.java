/*
 * Callback given a changed Task; TaskList relays it, possibly null.
 */
package de.ixvadex.progress;

public interface TaskListener {
	void onTaskChanged(Task t);
}
