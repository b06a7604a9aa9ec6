package de.ixvadex.doc.style;

import de.ixvadex.doc.product.ProductSettings;
import de.ixvadex.doc.style.page.PageSpread;
import de.ixvadex.doc.style.page.StyleChoice;

import java.util.ArrayList;
import java.util.Iterator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The default style of each kind chosen for a book, kept in the style sets of a registry and
 * stored in the book as "defaultstyles" with one "style" element (kind, file, name) per kind.
 */
public class DefaultStyles
{
	/**
	 * Static, so one loader serves every DefaultStyles; it is null until setLoader is called.
	 */
	private static StyleFactory loader;

	private final StyleRegistry registry;

	public DefaultStyles(StyleRegistry registry)
	{
		this.registry = registry;
	}

	public static void setLoader(StyleFactory factory)
	{
		loader = factory;
	}

	public static StyleFactory getLoader()
	{
		return loader;
	}

	/**
	 * The style of the given kind whose name is styleName, or the default of that kind when
	 * styleName is null.
	 */
	public PageStyle findStyle(String kind, String styleName)
	{
		return findStyle(kind, styleName, null);
	}

	/**
	 * With filePath null, the first style of that name in choice order wins. With a filePath, an
	 * exact match of name and file wins over an earlier match by name only.
	 */
	private PageStyle findStyle(String kind, String styleName, String filePath)
	{
		PageSpread spread = registry.getSpread(kind);
		if (spread == null)
			return null;
		if (styleName == null)
			return spread.findStyle("any");
		ArrayList choices = spread.getChildren();
		if (choices == null)
			return null;
		PageStyle byName = null;
		for (Iterator it = choices.iterator(); it.hasNext();)
		{
			StyleChoice choice = (StyleChoice) it.next();
			for (Iterator s = choice.getStyles().iterator(); s.hasNext();)
			{
				PageStyle style = (PageStyle) s.next();
				if (!styleName.equals(style.getName()))
					continue;
				if (filePath == null || filePath.equals(style.getFilePath()))
					return style;
				if (byName == null)
					byName = style;
			}
		}
		// A stored file that is gone or moved falls back to the first style of that name.
		return byName;
	}

	/** Makes the style the default of its kind. */
	public boolean saveStyle(PageStyle style)
	{
		if (style == null)
			return false;
		// Styles are filed under their root element name, so a kind that is not in
		// StyleRegistry.KINDS gives false.
		PageSpread spread = registry.getSpread(style.getElementName());
		if (spread == null)
			return false;
		return spread.acceptStyle(style);
	}

	/** Reads the stored defaults and selects them; false when a stored style is not found. */
	public boolean readDefaults(Node node, ProductSettings settings)
	{
		NodeList list = node.getChildNodes();
		boolean ok = true;
		// A style element without kind or name is skipped and leaves ok unchanged. One that is not
		// found or not accepted sets ok to false, and the remaining elements are still read.
		for (int i = 0; i < list.getLength(); i++)
		{
			Node child = list.item(i);
			if (!"style".equals(child.getNodeName()))
				continue;
			NamedNodeMap atts = child.getAttributes();
			Node kind = atts.getNamedItem("kind");
			Node name = atts.getNamedItem("name");
			Node file = atts.getNamedItem("file");
			if (kind == null || name == null)
				continue;
			PageStyle style = findStyle(kind.getNodeValue(), name.getNodeValue(),
					file == null ? null : file.getNodeValue());
			if (style == null || !saveStyle(style))
				ok = false;
		}
		return ok;
	}

	public Element writeTo(Node parent, Document doc)
	{
		Element element = doc.createElement("defaultstyles");
		// Kinds without a spread, choice or default style are left out, so reading the defaults
		// back selects nothing for them.
		for (int i = 0; i < StyleRegistry.KINDS.length; i++)
		{
			PageSpread spread = registry.getSpread(StyleRegistry.KINDS[i]);
			StyleChoice choice = spread == null ? null : spread.getParent();
			PageStyle style = choice == null ? null : choice.getDefaultStyle();
			if (style == null)
				continue;
			Element e = doc.createElement("style");
			e.setAttribute("kind", StyleRegistry.KINDS[i]);
			e.setAttribute("name", style.getName());
			// Without a file attribute, reading the defaults back matches by name alone.
			if (style.getFilePath() != null)
				e.setAttribute("file", style.getFilePath());
			element.appendChild(e);
		}
		parent.appendChild(element);
		return element;
	}
}
