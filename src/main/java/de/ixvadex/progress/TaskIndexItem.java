/*
 * Context whose current value is the progress count of the task at its index, boxed as an Integer.
 * The value is null when no such task exists, and resolve yields no Action.
 */
package de.ixvadex.progress;

import de.ixvadex.action.core.Action;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.context.fire.ResultSource;
import de.ixvadex.framework.mvc.model.ModelComponent;

import java.util.HashMap;

public final class TaskIndexItem extends TaskBase implements ResultSource {
	public TaskIndexItem(int index, TaskList parentModel, ModelComponent model) {
		super(parentModel, model, index);
	}

	public final Action resolve(HashMap state, ManagedContext def) {
		return null;
	}

	final public Object isCurrentPage() {
		final Task task = getTask();
		return task == null?null:task.getProgress();
	}
}
