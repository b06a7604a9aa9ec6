package de.ixvadex.context.fire;

import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;

import java.util.HashMap;

/**
 * A context that is never enabled and has no action, for nodes that only show their texts, such as
 * the labels of a form.
 */
public final class DisabledContext extends EngineContext {

	public DisabledContext(de.ixvadex.component.EngineComponent engine, ModelComponent model) {
		super(engine, model);
	}

	@Override
	public final boolean isEnabled() {
		// canRun is overridden as well, so fire always stops early and logs.
		return false;
	}

	@Override
	public final boolean canRun() {
		return false;
	}

	public final Action resolve(HashMap params, ManagedContext context) {
		// null means there is no action to run.
		return null;
	}

}
