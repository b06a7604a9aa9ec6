/*
 * Runnable that applies the wrapper's target to the saved parameter map. Any exception is reported
 * through DebugLog instead of escaping the executor's thread.
 */
package de.ixvadex.action.core;

import de.ixvadex.basic.DebugLog;

import java.util.HashMap;

final class ActionRunner implements Runnable {
	private ActionWrapper wrapper;
	private final HashMap params;

	ActionRunner(ActionWrapper wrapper, HashMap params) {
		this.wrapper =wrapper;
		this.params = params;
	}

	@Override
	public final void run() {
		try {
			wrapper.target.apply(params);
		} catch (Exception e) {
			DebugLog.reportError(e.getMessage(), e, 1);
		}
	}
}
