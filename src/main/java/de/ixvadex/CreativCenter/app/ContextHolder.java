package de.ixvadex.CreativCenter.app;

/**
 * Holds the single component registry. It is created when this class is first loaded.
 */
final class ContextHolder {

	/**
	 * Registry of the application's components.
	 */
	final static AppComponents instance = new AppComponents();

	private ContextHolder() {
	}

}
