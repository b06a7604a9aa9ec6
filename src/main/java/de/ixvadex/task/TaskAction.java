package de.ixvadex.task;

import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.ui.control.ControlPresenter;
import de.ixvadex.ui.control.ControlView;

/**
 * A control view that copies the definition's title to its TaskTarget when started and on
 * every update.
 */
public final class TaskAction extends ControlView {
	public TaskAction(TaskTarget target, ManagedContext context) {
		super(target, context);
	}

	@Override
	public final void update() {
		// The base update runs first, so the title is set after the view is brought up to date
		// (start runs update, and observers run it again when the model changes).
		super.update();
		final ManagedContext def = this.getDefinition();
		((TaskTarget) super.getResult()).setTitle(def.getTitle());
	}

	@Override
	final public ControlPresenter getResult() {
		// The cast fails with ClassCastException if the presenter is not a TaskTarget.
		return (TaskTarget) super.getResult();
	}

}
