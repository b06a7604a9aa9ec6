package de.ixvadex.doc.style;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.xml.XPathQuery;
import de.ixvadex.doc.product.ProductSettings;

import java.util.ArrayList;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads the items of a style file (/layout/item, /bg/item or /cover/item) into page styles of the
 * matching kind; an item with default="true" is the default of its file.
 */
public class XmlStyleFactory implements StyleFactory
{
	private final XPathQuery query = XPathQuery.getInstance();

	public ArrayList createStyles(String path, String xmlName, ProductSettings settings)
	{
		ArrayList styles = new ArrayList();
		NodeList items = query.selectNodes("/" + xmlName + "/item", path);
		// A null result still gives an empty list, so callers never receive null.
		if (items == null)
		{
			DebugLog.log("no styles in " + path, 2, this);
			return styles;
		}
		for (int i = 0; i < items.getLength(); i++)
		{
			NamedNodeMap atts = items.item(i).getAttributes();
			Node name = atts == null ? null : atts.getNamedItem("name");
			// Items without a name are skipped, as are items whose kind createStyle does not know.
			if (name == null)
				continue;
			PageStyle style = createStyle(name.getNodeValue(), xmlName, settings);
			if (style == null)
				continue;
			// The constructors take no file path, so the group is set here.
			style.group = path;
			Node def = atts.getNamedItem("default");
			// Only the exact value "true" marks the default; "TRUE" or "1" do not.
			style.setDefault(def != null && "true".equals(def.getNodeValue()));
			styles.add(style);
		}
		return styles;
	}

	/**
	 * The style of one item of a style file, addressed by its XPath ("/layout/item[@name='5']");
	 * null when the file has no such item.
	 */
	public PageStyle getItem(String path, String itemPath, ProductSettings settings)
	{
		Node item = query.selectNode(itemPath, path);
		NamedNodeMap atts = item == null ? null : item.getAttributes();
		Node name = atts == null ? null : atts.getNamedItem("name");
		if (name == null)
		{
			DebugLog.log("no style " + itemPath + " in " + path, 2, this);
			return null;
		}
		// The kind comes from the item's parent element, for example "layout" for /layout/item.
		String xmlName = item.getParentNode().getNodeName();
		PageStyle style = createStyle(name.getNodeValue(), xmlName, settings);
		if (style == null)
			return null;
		style.group = path;
		Node def = atts.getNamedItem("default");
		style.setDefault(def != null && "true".equals(def.getNodeValue()));
		return style;
	}

	/** A style of the kind named by the root element, null for unknown kinds. */
	public PageStyle createStyle(String name, String xmlName, ProductSettings settings)
	{
		// These are the three KINDS of StyleRegistry.
		if ("layout".equals(xmlName))
			return new LayoutStyle(name, xmlName, settings);
		if ("bg".equals(xmlName))
			return new BackgroundLayout(name, xmlName, settings);
		if ("cover".equals(xmlName))
			return new CoverStyle(name, xmlName, settings);
		DebugLog.log("unknown style kind " + xmlName, 2, this);
		return null;
	}
}
