/*
 * Keeps tasks in insertion order and relays each task change to its own listeners in registration
 * order. getTask maps an index to the task at that position.
 */
package de.ixvadex.progress;

import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.component.BaseComponent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TaskList extends BaseComponent implements TaskListModel {
	private final List tasks;
	private final List listeners;

	public TaskList(ActionHistory owner) {
		super(owner);
		this.tasks = new ArrayList();
		this.listeners = new ArrayList();
	}

	public final void addTask(Task m) {
		this.tasks.add(m);
	}

	public final Task getTask(int index) {
		// With three tasks, indexes 0 to 2 resolve, while -1 or 3 give null; on an empty list,
		// index 0 gives null.
		if (index < 0 || index > this.tasks.size() - 1) {
			return null;
		} else {
			return (Task) this.tasks.get(index);
		}
	}

	/**
	 * A null task is passed to the listeners unchanged, with no removal.
	 */
	public final void onTaskChanged(Task task) {
		// finished tasks leave the list, listeners hear of every change
		if (task != null && task.isUndone())
			this.tasks.remove(task);
		final List copy = this.listeners;
		final Iterator it = copy.iterator();
		while (it.hasNext()) {
			final TaskListener l = (TaskListener) it.next();
			l.onTaskChanged(task);
		}
	}

	public final void addListener(TaskListener l) {
		this.listeners.add(l);
	}

	public final void removeListener(TaskListener l) {
		this.listeners.remove(l);
	}

}
