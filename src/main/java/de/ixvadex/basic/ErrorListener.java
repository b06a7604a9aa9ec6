package de.ixvadex.basic;

/**
 * Receives the errors that DebugLog reports up to its threshold level, for example to show them to
 * the user (CreativCenter/app/ErrorHandler). Keeps DebugLog free of the application's classes.
 */
public interface ErrorListener {

	/**
	 * @param subject title of the report
	 * @param message what happened
	 * @param details stack trace
	 * @param severity log level; 0 ends the program after the report
	 */
	public void showError(String subject, String message, String details, int severity);
}
