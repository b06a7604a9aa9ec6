/*
 * Product settings that also expose their child elements as a raw List.
 */
package de.ixvadex.doc;

import de.ixvadex.doc.product.ProductSettings;

import java.util.List;

public interface ElementTree extends ProductSettings {

	List getChildren();
}
