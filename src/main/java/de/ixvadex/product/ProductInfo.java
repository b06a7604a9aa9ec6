package de.ixvadex.product;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.update.UpdateConfig;

/**
 * Name and installed version of the product. The name comes from the path settings, the version
 * from the user properties ("currentVersion").
 */
public final class ProductInfo {

	private static final ProductInfo instance = new ProductInfo();

	private ProductInfo() {
	}

	public static ProductInfo getInstance() {
		return instance;
	}

	public final String getProductName() {
		// Read from the core component on each call.
		return AppComponents.getInstance().getCoreComponent().getProductName();
	}

	public final String getName() {
		return getProductName();
	}

	public final Version getVersion() {
		// A new object from the current value on each call; a null version has no parts and counts
		// as older than any non-zero version.
		return new VersionNumber(UpdateConfig.currentVersion);
	}
}
