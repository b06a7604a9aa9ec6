package de.ixvadex.doc.style;

import de.ixvadex.basic.xml.XPathQuery;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.product.Format;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A part of a page style (the frames of a layout, a background image) that reads its data from
 * the style's item and applies it to pages.
 */
public abstract class StyleComponent
{
	protected final XPathQuery xmlSource = XPathQuery.getInstance();
	/** The style this component belongs to. */
	protected PageStyle style;
	/** Where the style's files lie (the same style). */
	protected PageStyle config;
	private boolean loaded;

	/**
	 * Both fields point to the same style. Until this is called, the protected getters throw
	 * because style is null.
	 */
	public void attachStyle(PageStyle style)
	{
		this.style = style;
		this.config = style;
	}

	public abstract Page apply(Page page, int mode);

	/** Loads the component's data; false when it is missing. */
	public abstract boolean isEnabled();

	public abstract String getKey();

	public abstract void writeXml(Element element, Document doc);

	protected abstract void writeNodes(Node node, Document doc);

	protected final String getManager()
	{
		return style.getElementName();
	}

	protected final String getName()
	{
		return style.getName();
	}

	protected final String getSpread()
	{
		return style.getSpread();
	}

	protected final Format getConfigSource()
	{
		return style.getConfig();
	}

	protected final boolean isLoaded()
	{
		return loaded;
	}

	/**
	 * Public, unlike isLoaded, so the owning style can mark data it supplied itself as loaded.
	 */
	public final void markLoaded(boolean loaded)
	{
		this.loaded = loaded;
	}
}
