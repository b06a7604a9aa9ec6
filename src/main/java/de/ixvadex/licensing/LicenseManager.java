package de.ixvadex.licensing;

/**
 * Holds the licence of the program. No licence is installed, so it is the demo licence.
 */
public final class LicenseManager {

	private static final LicenseManager instance = new LicenseManager();

	/**
	 * One licence for the whole run; every caller gets this same object.
	 */
	private final License license = new License();

	private LicenseManager() {
	}

	public static LicenseManager getInstance() {
		return instance;
	}

	public final License getLicense() {
		return license;
	}
}
