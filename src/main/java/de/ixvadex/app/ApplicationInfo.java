package de.ixvadex.app;

import de.ixvadex.product.ProductInfo;

/**
 * Name, title and description of the application for the menus and the about box.
 */
public final class ApplicationInfo {

	private final ProductInfo product;

	public ApplicationInfo(ProductInfo product) {
		this.product = product;
	}

	public final String getName() {
		return product.getName();
	}

	/**
	 * The name followed by the version, e.g. "CreativCenter 2.0.0".
	 */
	public final String getTitle() {
		return product.getName() + " " + product.getVersion();
	}

	/**
	 * The text of the about box.
	 */
	public final String toString() {
		// CR LF puts the version on its own line, e.g. "name\r\nVersion 2.0.0".
		return product.getName() + "\r\nVersion " + product.getVersion();
	}
}
