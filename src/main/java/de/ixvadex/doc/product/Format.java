/*
 * Models a page format read from a "format" XML element: page width and height, trim and fold
 * margins, and a spine width. The foldEnabled flag switches every derived measure, so outer sizes
 * and the margin use fold instead of trim, and the spine counts only while folding. The geometry
 * factories wrap this object, so the bounds they return read its current values each time.
 * supportsCover looks up the format/cover pair in the settings file, and copy carries all fields
 * including the flag.
 */
package de.ixvadex.doc.product;

import de.ixvadex.basic.xml.XmlNode;
import de.ixvadex.basic.xml.XPathQuery;
import de.ixvadex.doc.ConfigRegistry;
import de.ixvadex.doc.PathConfig;
import de.ixvadex.geometry.Bounds;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class Format implements XmlNode
{
	private static PathConfig settings = ConfigRegistry.getInstance().getPathConfig();

	private final String name;
	private final String displayedName;
	private final String description;
	private final int width;
	/**
	 * Defaults to 100 when the XML has no spine attribute.
	 */
	private int spine = 100;
	private int height;
	private int trim;
	private int fold;
	/**
	 * Starts false. The XML constructor does not read it and writeTo does not write it, so only
	 * copy carries it over.
	 */
	private boolean foldEnabled = false;


	private Format(String name, String displayedName, String description,
				   int width, int height, int trim, int fold, int spineWidth)
	{
		this.name = name;
		this.displayedName = displayedName;

		this.width = width;
		this.height = height;
		this.trim = trim;
		this.fold = fold;

		this.description = description;

		this.spine = spineWidth;
	}
	

	/**
	 * name, displayed_name, width, height, trim and fold must be present and numeric where parsed;
	 * spine is optional.
	 */
	public Format(Node formatElement)
	{
		super();

		NamedNodeMap attributes = formatElement.getAttributes();
		
		this.name = attributes.getNamedItem("name").getNodeValue();
		this.displayedName = attributes.getNamedItem("displayed_name").getNodeValue();
		
		this.width = Integer.parseInt(attributes.getNamedItem("width").getNodeValue());
		this.height = Integer.parseInt(attributes.getNamedItem("height").getNodeValue());
		this.trim = Integer.parseInt(attributes.getNamedItem("trim").getNodeValue());
		this.fold = Integer.parseInt(attributes.getNamedItem("fold").getNodeValue());
		
		this.description = formatElement.getTextContent();

		Node spine;

		if ((spine = attributes.getNamedItem("spine")) != null)
		{
			this.spine = Integer.parseInt(spine.getNodeValue());
		}
	}
	

	public final Element writeTo(Node parent, Document owner)
	{
		Element self;

		(self = owner.createElement("format")).setAttribute("name", name);
		self.setAttribute("displayed_name", this.displayedName);
		self.setAttribute("width", String.valueOf(this.width));
		self.setAttribute("height", String.valueOf(this.height));
		self.setAttribute("trim", String.valueOf(this.trim));
		self.setAttribute("fold", String.valueOf(this.fold));
		self.setAttribute("spine", String.valueOf(this.spine));
		
		parent.appendChild(self);
		
		return self;
	}


	public final String getName()
	{
		return this.name;
	}
	

	public final String getDisplayedName()
	{
		return this.displayedName;
	}
	

	public final int getOuterWidth()
	{
		// Only one side gets the margin. With width 210 and trim 3 the result is 213; with fold 15
		// it is 225.
		if (this.foldEnabled)
		{
			return this.width + this.fold;
		}
		else
		{
			return this.width + this.trim;
		}
	}
	

	public final int getOuterHeight()
	{
		if (this.foldEnabled)
		{
			// Height gets the margin on both edges, so height 297 with trim 3 gives 303.
			return this.height + 2 * this.fold;
		}
		else
		{
			return this.height + 2 * this.trim;
		}
	}


	public final int getMargin()
	{
		if (this.foldEnabled)
		{
			return this.fold;
		}
		else
		{
			return this.trim;
		}
	}
	

	public final boolean supportsCover(String cover)
	{
		NodeList nodes = XPathQuery.getInstance().selectNodes(
			//Query
			"/settings/valid_combinations/item[@format = '" + this.name + "' and @"
			+ "cover" + " ='" + cover + "']/@" + "cover",
			//Path
			Format.settings.getFileSettingsXml());
		
		if (nodes.getLength() == 0)
		{
			return false;
		}
		else
		{
			return true;
		}
	}


	public final void setFoldEnabled(boolean enabled)
	{
		this.foldEnabled = enabled;
	}

	
	public final String getTagName()
	{
		return "format";
	}


	public final int getTotalWidth()
	{
		// Two outer pages side by side plus the spine. Unfolded with outer width 213 the result is
		// 426; folded with outer width 225 and spine 100 it is 550.
		return 2 * this.getOuterWidth() + this.getSpineWidth();
	}


	public final int getSpineWidth()
	{
		// Without folding the spine is 0 even when a spine width is set, so setSpine only has an
		// effect while folding.
		if (!this.foldEnabled)
		{
			return 0;
		}

		return this.spine;
	}


	public final void setSpine(int width)
	{
		this.spine = width;
	}


	public final int getTotalHeight()
	{
		return this.getOuterHeight();
	}


	public final Bounds createFoldGeometry()
	{
		return new FoldGeometry(this);
	}


	/**
	 * The whole spread, spine included.
	 */
	public final Bounds getSize()
	{
		return createFoldGeometry();
	}


	/**
	 * outer limits
	 */
	public final Bounds createTrimGeometry()
	{
		return new TrimGeometry(this);
	}

	
	public final Bounds createSpineGeometry()
	{
		return new SpineGeometry(this);
	}
	
	
	public final Bounds createWidthGeometry()
	{
		return new WidthGeometry(this);
	}
	

	@Override
	public final String toString()
	{
		return this.name;
	}


	/**
	 * Uses the private constructor so no XML is needed. foldEnabled is set afterwards because that
	 * constructor does not take it.
	 */
	public final Format copy()
	{
		Format copy = new Format(this.name, this.displayedName, this.description,
								 this.width, this.height, this.trim, this.fold,
								 this.spine);

		copy.foldEnabled = this.foldEnabled;

		return copy;
	}
}
