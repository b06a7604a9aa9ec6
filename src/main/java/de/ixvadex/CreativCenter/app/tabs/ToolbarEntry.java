package de.ixvadex.CreativCenter.app.tabs;

import de.ixvadex.progress.Task;
import de.ixvadex.progress.TaskList;
import de.ixvadex.progress.TaskListener;
import de.ixvadex.event.dispatch.DispatchState;

/**
 * Entry that updates itself on the events of a task list.
 */
final class ToolbarEntry extends DispatchState implements
		TaskListener {
	private TaskList owner;

	/**
	 * Creates a new entry
	 * 
	 * @param owner
	 *            task list to listen to
	 */
	public ToolbarEntry(final TaskList owner) {
		this.owner = owner;
	}

	public final void onTaskChanged(final Task action) {
		// Every task event triggers a refresh, whatever the task.
		update();
	}

	/**
	 * Stops listening to the task list.
	 */
	public final void stop() {
		// Call stop after start so the list drops its reference to this entry.
		owner.removeListener(this);
	}

	/**
	 * Starts listening to the task list.
	 */
	public final void start() {
		owner.addListener(this);
	}
}
