/*
 * Thread that delivers one saved result code to the wrapper's chained listener, so the listener
 * runs off the caller's thread.
 */
package de.ixvadex.action.core;

import de.ixvadex.ActionCodes;

final class ActionThread extends Thread {
	private ActionWrapper wrapper;
	private final ActionCodes event;

	ActionThread(ActionWrapper wrapper, String name, ActionCodes v) {
		super(name);
		this.wrapper = wrapper;
		this.event = v;
	}

	@Override
	public final void run() {
		wrapper.chained.onEvent(event);
	}
}
