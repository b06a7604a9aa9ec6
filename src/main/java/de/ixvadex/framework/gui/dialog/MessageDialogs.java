/*
 * A single shared instance shows error and info messages; each method hands its message and title
 * to the active session's message boxes.
 */
package de.ixvadex.framework.gui.dialog;

import de.ixvadex.context.ContextHolder;

/**
 * Shows modal messages through the message boxes of the active session.
 */
public final class MessageDialogs {

	private static final MessageDialogs instance = new MessageDialogs();

	private MessageDialogs() {
	}

	public static MessageDialogs getInstance() {
		return instance;
	}

	public final void showError(String message, String title) {
		// The boxes are looked up on each call, not cached.
		ContextHolder.getMessageBoxes().showError(message, title);
	}

	public final void showMessage(String message, String title) {
		ContextHolder.getMessageBoxes().showInfo(message, title);
	}
}
