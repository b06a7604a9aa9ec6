package de.ixvadex.gui.context;

import de.ixvadex.context.ContextHolder;

/**
 * The session holder as the user interface names it: SessionHolder.current is the same field as
 * ContextHolder.current.
 */
public final class SessionHolder extends ContextHolder {

	/**
	 * No instances can be made outside this class; it is used through its static members.
	 */
	private SessionHolder() {
	}
}
