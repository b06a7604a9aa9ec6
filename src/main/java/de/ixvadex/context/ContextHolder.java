package de.ixvadex.context;

import de.ixvadex.ui.MessageBoxes;

/**
 * Global access point for the active session context; it is null until assigned.
 */
public class ContextHolder {

	public static SessionContext current;

	/**
	 * The message boxes of the active session; null until a session is assigned.
	 */
	public static MessageBoxes getMessageBoxes() {
		SessionContext session = current;
		return session == null ? null : session.getMessageHandler();
	}

}
