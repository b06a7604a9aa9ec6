/*
 * Creates ActionWrappers that all share one UiThreadRunner, so callers pass only the target to
 * wrap.
 */
package de.ixvadex.action.core;

import de.ixvadex.basic.MapLoader;
import de.ixvadex.ui.UiThreadRunner;

public final class ActionWrapperFactory {
	private final UiThreadRunner executor;

	public ActionWrapperFactory(UiThreadRunner executor) {
		this.executor = executor;
	}

	public final ActionWrapper wrap(MapLoader targ) {
		return new ActionWrapper(targ, executor);
	}
}
