/*
 * Base for contexts tied by index to one task of a TaskList. getTask casts the inherited engine to
 * TaskList, so the engine must be one. isEnabled2 additionally requires that the task exists and
 * is not undone.
 */
package de.ixvadex.progress;

import de.ixvadex.component.EngineComponent;
import de.ixvadex.context.fire.EngineContext;

public abstract class TaskBase extends EngineContext {

	private final int index;

	public TaskBase(EngineComponent parent, de.ixvadex.framework.mvc.model.ModelComponent model, int taskIndex) {
		super(parent, model);
		this.index = taskIndex;
	}

	protected final Task getTask() {
		final TaskList parent = (TaskList) engine;
		return parent.getTask(this.index);
	}

	@Override
	public final boolean isEnabled2() {
		if (!super.isEnabled2())
			return false;
		final Task t = this.getTask();
		if (t == null)
			return false;
		if (t.isUndone())
			return false;
		return true;
	}

}
