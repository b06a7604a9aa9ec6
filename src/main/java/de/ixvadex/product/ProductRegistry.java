package de.ixvadex.product;

/**
 * Gives the product the program belongs to.
 */
public final class ProductRegistry {

	private static final ProductRegistry instance = new ProductRegistry();

	private ProductRegistry() {
	}

	public static ProductRegistry getInstance() {
		return instance;
	}

	/**
	 * The same ProductInfo object on every call.
	 */
	public final ProductInfo getProduct() {
		return ProductInfo.getInstance();
	}
}
