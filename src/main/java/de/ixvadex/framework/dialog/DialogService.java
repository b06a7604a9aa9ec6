package de.ixvadex.framework.dialog;

import de.ixvadex.context.ContextHolder;
import de.ixvadex.ui.MessageBoxes;

/**
 * Gives the message boxes of the active session.
 */
public final class DialogService {

	public static final DialogService instance = new DialogService();

	private DialogService() {
	}

	/**
	 * Not cached; each call asks ContextHolder again.
	 */
	public final MessageBoxes getMessenger() {
		return ContextHolder.getMessageBoxes();
	}
}
