/*
 * Describes one paper option read from a "paper" XML element: its names, a price per page, and any
 * "spine" children. The spines are kept in a map keyed by their page count, and writeTo writes the
 * attributes and each spine back as child elements.
 */
package de.ixvadex.doc.product;

import de.ixvadex.basic.xml.XmlNode;

import java.util.HashMap;
import java.util.Iterator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class Paper implements XmlNode
{
	final private float prizePage;
	final private String name, displayedName;
	/**
	 * Keyed by Spine.getPages(), so a later spine with the same page count replaces an earlier
	 * one. writeTo follows the HashMap's order, not the XML order.
	 */
	HashMap spines = new HashMap();
	

	public Paper(Node node)
	{
		NamedNodeMap attributes = node.getAttributes();
		NodeList spiness;
		
		this.name = attributes.getNamedItem("name").getNodeValue();
		this.displayedName = attributes.getNamedItem("displayed_name").getNodeValue();
		this.prizePage = Float.parseFloat(attributes.getNamedItem("prize_page").getNodeValue());

		// A paper without children keeps an empty spine map.
		if (!node.hasChildNodes())
		{
			return;
		}
		
		for (int i = 0, lChildren = (spiness = node.getChildNodes()).getLength();
			 i < lChildren; i++)
		{
			Node spineNode;

			if (!"spine".equals((spineNode = spiness.item(i)).getNodeName()))
			{
				continue;
			}

			Spine spine = new Spine(spineNode);

			spines.put(spine.getPages(), spine);
		}
	}
	

	public final String getTagName()
	{
		return "paper";
	}


	public final Element writeTo(Node parent, Document owner)
	{
		Element self;
		
		(self = owner.createElement("paper")).setAttribute("name", this.name);
		self.setAttribute("displayed_name", this.displayedName);
		self.setAttribute("prize_page", String.valueOf(this.prizePage));

		Iterator iterator;
		
		for (iterator = this.spines.values().iterator(); iterator.hasNext();)
		{
			((Spine) iterator.next()).writeTo(self, owner);
		}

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
	

	public final float getPrize(int pages)
	{
		// The price grows linearly with pages, so 100 pages at 0.05 per page give 5.0.
		return pages * this.prizePage;
	}
}
