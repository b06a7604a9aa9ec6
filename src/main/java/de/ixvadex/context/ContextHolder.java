package de.ixvadex.context;

/**
 * Global access point for the active session context; it is null until assigned.
 */
public final class ContextHolder {

	public static SessionContext current;

}
