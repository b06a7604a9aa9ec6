package de.ixvadex.task;

import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.ui.control.ControlPresenter;
import de.ixvadex.ui.control.ControlView;

/**
 * A control view that copies the definition's title to its TaskTarget when started.
 */
public final class TaskAction extends ControlView {
	public TaskAction(TaskTarget target, ManagedContext context) {
		super(target, context);
	}

	@Override
	public final void start() {
		// The base start runs first, so the title is set after the view is initialized.
		super.start();
		final ManagedContext def = this.getDefinition();
		((TaskTarget) super.getResult()).setTitle(def.getTitle());
	}

	@Override
	final public ControlPresenter getResult() {
		// The cast fails with ClassCastException if the presenter is not a TaskTarget.
		return (TaskTarget) super.getResult();
	}

}
