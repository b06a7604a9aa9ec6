package de.ixvadex.licensing;

/**
 * The licence the program runs under. This program has only the demo licence.
 */
public final class License {

	/**
	 * Package-private, so it is created within this package, here by LicenseManager.
	 */
	License() {
	}

	/**
	 * True for the demo licence: pages are rendered with the demo watermark.
	 */
	public final boolean isDemo() {
		return true;
	}
}
