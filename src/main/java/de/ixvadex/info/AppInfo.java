package de.ixvadex.info;

import de.ixvadex.product.ProductInfo;
import de.ixvadex.product.Version;

/**
 * Information on the running program shown in the status bar.
 */
public final class AppInfo {

	private static final AppInfo instance = new AppInfo();

	private AppInfo() {
	}

	public static AppInfo getInstance() {
		return instance;
	}

	public final Version getVersion() {
		// Read anew on each call, so a changed currentVersion shows at once.
		return ProductInfo.getInstance().getVersion();
	}
}
