package de.ixvadex.doc.style;

import de.ixvadex.doc.product.ProductSettings;
import de.ixvadex.doc.style.page.PageSpread;

import java.util.HashMap;
import java.util.Iterator;

/**
 * The style sets of a product, one per kind ("layout", "bg", "cover"), each reading the style
 * files for the current format.
 */
public class StyleRegistry
{
	public static final String[] KINDS = { "layout", "bg", "cover" };

	private final HashMap styleMap = new HashMap();

	public StyleRegistry(ProductSettings settings)
	{
		// Each kind serves as both the name and the element name of its spread.
		for (int i = 0; i < KINDS.length; i++)
			styleMap.put(KINDS[i], new PageSpread(settings, KINDS[i], KINDS[i]));
	}

	/** Re-reads the style files when format or cover changed. */
	public void loadAll()
	{
		for (Iterator it = styleMap.values().iterator(); it.hasNext();)
			((PageSpread) it.next()).refresh();
	}

	/**
	 * Both getters return the live map itself, not a copy.
	 */
	public HashMap getPropertyMap()
	{
		return styleMap;
	}

	public HashMap getStyleMap()
	{
		return styleMap;
	}

	public StyleRegistry getRootNode()
	{
		return this;
	}

	/**
	 * Returns null for a kind outside KINDS.
	 */
	public PageSpread getSpread(String kind)
	{
		return (PageSpread) styleMap.get(kind);
	}
}
