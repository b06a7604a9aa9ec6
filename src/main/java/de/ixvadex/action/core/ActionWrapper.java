package de.ixvadex.action.core;

import de.ixvadex.ActionCodes;
import de.ixvadex.basic.ColorListener;
import de.ixvadex.basic.MapLoader;
import de.ixvadex.ui.UiThreadRunner;

import java.util.HashMap;

/**
 * Wraps a MapLoader and runs it on the executor.
 *
 */
public final class ActionWrapper extends ActionContext implements ActionContextAware, ColorListener {

	final MapLoader target;

	ColorListener chained;

	private final UiThreadRunner executor;

	/**
	 * @param targ
	 */
	public ActionWrapper(MapLoader targ, UiThreadRunner executor) {
		super();
		this.target = targ;
		this.executor = executor;
	}

	/**
	 * Runs the target on the executor with cbo set to this wrapper.
	 * 
	 * @param params
	 */
	@Override
	public final void apply(HashMap params) {
		chained = target.resolve(params);
		params.put("cbo", this);
		executor.runAsync(new ActionRunner(this, params));
	}

	@Override
	public final String toString() {
		return super.toString() + " wrp: " + target;
	}

	/**
	 * With no earlier listener the result is dropped; otherwise it is forwarded on a new thread
	 * named "cbo e".
	 */
	public final void onEvent(ActionCodes val) {
		if (chained == null) {
			return;
		}
		new ActionThread(this, "cbo e", val).start();
	}
}
