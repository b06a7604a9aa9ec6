package de.ixvadex.doc.style;

import de.ixvadex.basic.dnd.TextTransferable;
import de.ixvadex.basic.xml.XPathQuery;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.product.Format;
import de.ixvadex.doc.product.ProductSettings;
import de.ixvadex.doc.style.page.StyleChoice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A design that can be applied to a page: one "item" of a style file (layout, background or
 * cover), made of style components (layout frames, background image) that do the work.
 */
public abstract class PageStyle implements TextTransferable
{
	private static final XPathQuery xpath = XPathQuery.getInstance();

	/** The components applied in order. */
	protected final List children = new ArrayList();
	/** XPath of the item in its style file. */
	protected String key;
	/** Path of the style file. */
	protected String group;
	/** The kind of style: "layout", "bg" or "cover". */
	protected String type;

	private final String name;
	private final String manager;
	private final ProductSettings settings;
	private boolean isDefault;
	private StyleChoice state;

	public PageStyle(String name, String manager, ProductSettings settings)
	{
		this.name = name;
		this.manager = manager;
		this.settings = settings;
		// The type starts as the manager; subclasses may set it again.
		this.type = manager;
		// For example, manager "layout" and name "5" give /layout/item[@name='5'].
		this.key = "/" + manager + "/item[@name='" + name + "']";
	}

	/** The message shown when the style cannot be used on a page. */
	public abstract String getKey();

	public abstract boolean isAllowed(Page page);

	/** Loads the components (once). */
	public boolean prepare()
	{
		boolean ok = true;
		for (Iterator it = children.iterator(); it.hasNext();)
		{
			if (!((StyleComponent) it.next()).isEnabled())
				ok = false;
		}
		return ok;
	}

	/** Applies every component to the page in the given mode (0 whole spread, 1 left, 2 right). */
	public Page apply(Page page, int mode)
	{
		prepare();
		// Each component receives the page the one before it returned, so the order of children is
		// the order of effect.
		for (Iterator it = children.iterator(); it.hasNext();)
			page = ((StyleComponent) it.next()).apply(page, mode);
		return page;
	}

	private String getAttribute(String attr)
	{
		// A style file just created for a new user layout is still empty: nothing to read yet.
		if (group == null || new java.io.File(group).length() == 0)
			return null;
		Node item = xpath.selectNode(key, group);
		if (item == null)
			return null;
		NamedNodeMap atts = item.getAttributes();
		// A node without attributes also yields null.
		Node n = atts == null ? null : atts.getNamedItem(attr);
		return n == null ? null : n.getNodeValue();
	}

	/**
	 * "singlePage" (designed for one page, mirrored to the other) or "doublePage" (designed for the
	 * whole double page). An item without the attribute is a user layout being saved: it holds the
	 * frames of the whole double page (UserStyleManager.convertLayout), so it is "doublePage".
	 */
	public String getSpread()
	{
		String spread = getAttribute("spread");
		return spread == null ? "doublePage" : spread;
	}

	public String getSpreadMode()
	{
		return getSpread();
	}

	/** True for "any" and for the style's own spread. */
	public boolean matches(String spreadOption)
	{
		// A null option counts as "any".
		if (spreadOption == null || "any".equals(spreadOption))
			return true;
		return spreadOption.equals(getSpread());
	}

	public String getName()
	{
		return name;
	}

	public String getLabel()
	{
		String label = getAttribute("displayed_name");
		return label == null ? name : label;
	}

	public String getDescription()
	{
		return getAttribute("tooltip");
	}

	/** Root element name of the style file, i.e. the kind of style. */
	public String getElementName()
	{
		return manager;
	}

	public String getFilePath()
	{
		return group;
	}

	public String getGroup()
	{
		return group;
	}

	/** The preview image of the style: next to the style file, named after file and item. */
	public String getFileName()
	{
		String base = group == null ? "" : group;
		int dot = base.lastIndexOf('.');
		if (dot > base.lastIndexOf('/'))
			base = base.substring(0, dot);
		return base + "_" + name + ".jpg";
	}

	/** The style root folder: the style file path without kind, format and file name. */
	public String getBasePath()
	{
		String p = group == null ? "" : group.replace('\\', '/');
		for (int i = 0; i < 3; i++)
		{
			int slash = p.lastIndexOf('/');
			if (slash < 0)
				return "";
			p = p.substring(0, slash);
		}
		return p + "/";
	}

	/**
	 * Drag content as the page's DropHandler reads it: the style kind, then item path and style
	 * file, which PageInputHandler.dropText reads back through getItem.
	 */
	public String getContent()
	{
		// After the fixed prefix and ">>" come the item path and the file path, separated by "$".
		return "5134656734290>>" + key + "$" + group;
	}

	public Format getConfig()
	{
		return settings.getFormat();
	}

	public ProductSettings getSettings()
	{
		return settings;
	}

	public StyleRegistry getStyleSet()
	{
		return settings.getLayout();
	}

	public boolean isDefault()
	{
		return isDefault;
	}

	public void setDefault(boolean isDefault)
	{
		this.isDefault = isDefault;
	}

	public StyleChoice getState()
	{
		return state;
	}

	public void setState(StyleChoice state)
	{
		this.state = state;
	}

	/** Writes the item element with its components under the root element of a style file. */
	public Element writeTo(Element parent, Document doc)
	{
		Element item = doc.createElement("item");
		item.setAttribute("name", name);
		// The spread is always written, as "doublePage" when the item has none, so a saved user
		// layout carries it from then on.
		item.setAttribute("spread", getSpread());
		for (Iterator it = children.iterator(); it.hasNext();)
			((StyleComponent) it.next()).writeXml(item, doc);
		parent.appendChild(item);
		return item;
	}

	@Override
	public String toString()
	{
		return manager + ":" + name;
	}
}
