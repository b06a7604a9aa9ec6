/*
 * Holds one action's title, progress count, state index and last action code, and passes every
 * accepted change to registered TaskListeners. Registered listeners may include a TaskList.
 * onEvent records the code and marks the task undone. It then hands the code to the owner's
 * finishAction together with the current state, or, for an undoable task, to the owner's
 * moveForward as an ActionDelegate.
 */
package de.ixvadex.progress;

import de.ixvadex.ActionCodes;
import de.ixvadex.action.core.Action;
import de.ixvadex.action.core.ActionDelegate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Task implements TaskObserver {
	private boolean done = false;
	private final Action owner;
	private boolean running = false;
	private int progress;
	private ActionCodes action;
	private final List listeners;
	private int state;
	private boolean undone;
	private String title;
	private final boolean undoable;

	public Task(Action owner, boolean isUndoable) {
		this.undoable = isUndoable;
		this.listeners = new ArrayList();
		this.owner = owner;

	}

	public final void onMessage(String msg) {
		// Titles are compared by reference, not with equals, so an equal but distinct string still
		// replaces the title and notifies listeners.
		if (this.title == msg)
			return;
		this.title = msg;
		this.notifyListeners();
	}

	public final String getTitle() {
		return this.title;
	}

	public final void refresh() {
		this.notifyListeners();
	}

	public final boolean isRunning() {
		return this.running;
	}

	public final void onCountChanged(int progress) {
		if (this.progress == progress)
			return;
		this.progress = progress;
		this.notifyListeners();
	}

	public final int getProgress() {
		return this.progress;
	}

	public final void onEvent(ActionCodes code) {
		this.action = code;
		// Any event marks the task undone, performed or not. As a result, TaskList drops the task
		// on the next notification and TaskBase reports it disabled.
		this.undone = true;
		if (this.undoable) {
			// An undoable task needs an ActionDelegate owner; otherwise this throws, and by then
			// action and undone have already been set.
			if (!ActionDelegate.class.isInstance(this.owner)) {
				throw new IllegalArgumentException("action not undoable");
			}
			// an undoable task reports a performed action as undone
			ActionCodes undoCode = code;
			if (code == ActionCodes.ACTION_PERFORMED)
				undoCode = ActionCodes.ACTION_UNDONE;
			final ActionDelegate act = (ActionDelegate) this.owner;
			act.moveForward(undoCode);
			this.notifyListeners();
		} else {
			// state here is the last index given to onIndexChanged, or 0 if it was never called.
			this.owner.finishAction(code, this.state);
			this.notifyListeners();
		}
	}

	public final ActionCodes getAction() {
		return this.action;
	}

	public final int getState() {
		return this.state;
	}

	/**
	 * Unlike onMessage and onCountChanged, this notifies listeners even when the index is
	 * unchanged.
	 */
	public final void onIndexChanged(int index) {
		this.state = index;
		this.notifyListeners();
	}

	public final boolean isUndone() {
		return this.undone;
	}

	public final void addListener(TaskListener l) {
		this.listeners.add(l);
	}

	/**
	 * Listeners are called in registration order while iterating the live list, so adding a
	 * listener during notification throws ConcurrentModificationException.
	 */
	private void notifyListeners() {
		final List list = this.listeners;
		final Iterator iterator = list.iterator();
		while (iterator.hasNext()) {
			final TaskListener l = (TaskListener) iterator.next();
			l.onTaskChanged(this);
		}
	}

}
