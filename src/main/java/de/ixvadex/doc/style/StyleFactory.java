package de.ixvadex.doc.style;

import de.ixvadex.doc.product.ProductSettings;

import java.util.ArrayList;

/**
 * Creates the page styles of a style file.
 */
public interface StyleFactory
{
	/**
	 * The styles of the file at path whose root element is xmlName.
	 */
	public ArrayList createStyles(String path, String xmlName, ProductSettings settings);
}
