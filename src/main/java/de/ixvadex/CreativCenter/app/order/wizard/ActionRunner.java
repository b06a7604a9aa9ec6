/*
 * Runs on the UI thread after an order action reports back. Only ACTION_PERFORMED sends the wizard
 * back through the terms page's context; other codes are ignored.
 */
package de.ixvadex.CreativCenter.app.order.wizard;

import de.ixvadex.ActionCodes;

final class ActionRunner implements Runnable {
	private ResultListener owner;
	private final ActionCodes action;

	ActionRunner(ResultListener resultListener, ActionCodes actionCode) {
		owner = resultListener;
		action = actionCode;
	}

	@Override
	public final void run() {
		if(action == ActionCodes.ACTION_PERFORMED){
			ResultListener resultListener;
			(resultListener = owner).page.context.goBack();
		}
	}
}
