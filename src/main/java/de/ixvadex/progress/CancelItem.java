/*
 * Context for cancelling the task at its index in the parent TaskList. It can run only while that
 * task exists and is running.
 */
package de.ixvadex.progress;

import de.ixvadex.action.core.Action;
import de.ixvadex.basic.DebugLog;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.context.fire.TypedContext;
import de.ixvadex.framework.mvc.model.ModelComponent;

import java.util.HashMap;

public final class CancelItem extends TaskBase implements TypedContext {
	public CancelItem(TaskList parent, ModelComponent model, int taskIndex) {
		super(parent, model, taskIndex);
	}

	/**
	 * Resolving the context refreshes the task, which notifies the task's listeners, and returns
	 * no Action; if the task is missing, it logs and does nothing.
	 */
	public final Action resolve(HashMap state, ManagedContext def) {
		final Task monitor = getTask();
		if (monitor == null) {
			DebugLog.log("no task monitor", 2, this);
			return null;
		}
		monitor.refresh();
		return null;
	}

	@Override
	public final boolean canRun() {
		if (!super.canRun())
			return false;
		final Task t = getTask();
		if (t == null)
			return false;
		return t.isRunning();
	}

	/**
	 * Returns a Boolean: false when the index has no task, otherwise whether that task is running.
	 */
	public final Object isCurrentPage() {
		final Task task = getTask();
		if (task == null) {
			return false;
		}
		return task.isRunning();
	}
}
