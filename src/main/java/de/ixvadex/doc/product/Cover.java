/*
 * Describes one cover option read from a "cover" XML element: names, description text, a page
 * range with a step, a default page count, and the papers allowed with it. A page count is valid
 * when it lies between min and max and is a multiple of the interval. getPageCounts lists that
 * range, and getPageIndex maps a count to its position in the list. Allowed papers are resolved
 * through ProductCatalog from a ';'-separated name list and written back in the same form.
 * supportsFormat checks the settings file for a matching format/cover item.
 */
package de.ixvadex.doc.product;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.StringUtil;
import de.ixvadex.basic.xml.XmlNode;
import de.ixvadex.basic.xml.XPathQuery;
import de.ixvadex.doc.ConfigRegistry;
import de.ixvadex.doc.PathConfig;

import java.util.ArrayList;
import java.util.Iterator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Cover implements XmlNode
{
	/**
	 * Path settings are read once when the class loads; supportsFormat takes the settings file
	 * from them.
	 */
	private static PathConfig settings = ConfigRegistry.getInstance().getPathConfig();

	final private String name, displayedName, description;
	private ArrayList allowedPapers = null;
	final private int minPages, maxPages, pageInterval;
	private int defaultPages;
	

	/**
	 * Each attribute read here must be present, because getNamedItem returns null for a missing
	 * one and the call on it then throws NullPointerException. Non-numeric page attributes throw
	 * NumberFormatException.
	 */
	public Cover(Node node)
	{
		NamedNodeMap attributes = node.getAttributes();
		
		this.name = attributes.getNamedItem("name").getNodeValue();
		this.displayedName = attributes.getNamedItem("displayed_name").getNodeValue();
		this.description = node.getTextContent();
		
		this.minPages = Integer.parseInt(attributes.getNamedItem("min_pages").getNodeValue());
		this.maxPages = Integer.parseInt(attributes.getNamedItem("max_pages").getNodeValue());
		this.pageInterval = Integer.parseInt(attributes.getNamedItem("page_interval").getNodeValue());

		this.defaultPages = Integer.parseInt(attributes.getNamedItem("default_pages").getNodeValue());

		// Names are split on ';', and only catalog papers whose name matches one of them are kept.
		// If the catalog query returns null, the list stays null.
		this.allowedPapers = ProductCatalog.getPapersFor(StringUtil.split(attributes.getNamedItem("allowedPaper").getNodeValue(), ";"));
	}
	
	
	public final Element writeTo(Node parent, Document owner)
	{
		Element self;

		(self = owner.createElement("cover")).setAttribute("name", name);
		self.setAttribute("displayed_name", this.displayedName);
		self.setAttribute("min_pages", String.valueOf(this.minPages));
		self.setAttribute("max_pages", String.valueOf(this.maxPages));
		self.setAttribute("page_interval", String.valueOf(this.pageInterval));
		self.setAttribute("default_pages", String.valueOf(this.defaultPages));

		// allowed papers
		String[] papers = new String[this.allowedPapers.size()];
		int i = 0;
		Iterator iterator = this.allowedPapers.iterator();
		
		while (iterator.hasNext())
		{
			papers[i] = ((Paper) iterator.next()).getName();
			i++;
		}
		
		self.setAttribute("allowedPaper", StringUtil.join(papers, ";"));

		parent.appendChild(self);
		
		return self;
	}
	

	public final String getDisplayedName()
	{
		return this.displayedName;
	}
	

	public final String getDescription()
	{
		return this.description;
	}
	

	public final Integer[] getPageCounts()
	{
		// Uses integer division. Example: min 24, max 48, interval 8 gives 48/8 - 24/8 + 1 = 4
		// slots, which the loop fills with 24, 32, 40 and 48.
		int pageCounts = this.maxPages / this.pageInterval - this.minPages / this.pageInterval + 1;
		Integer[] returned = new Integer[pageCounts];
		
		for (int i = 0, counter = this.minPages; counter <= this.maxPages; counter += this.pageInterval, i++)
		{
			returned[i] = (counter);
		}

		return returned;
	}

	
	public final boolean allowsPaper(Paper paper)
	{
		// A null list, left when the catalog query failed, allows no paper.
		if (this.allowedPapers == null)
		{
			DebugLog.log("no paper loaded", 2, this);
			return false;
		}
		
		String name = paper.getName();
		Iterator iterator = this.allowedPapers.iterator();

		while(iterator.hasNext())
		{
			// Papers are compared by name, not by identity, because each catalog lookup builds new
			// Paper objects.
			if (((Paper) iterator.next()).getName().equals(name))
			{
				return true;
			}
		}
		
		return false;
	}
	

	public final ArrayList getAllowedPapers()
	{
		return this.allowedPapers;
	}


	public final int getDefaultPages()
	{
		return this.defaultPages;
	}


	public final boolean setDefaultPages(int pageCount)
	{
		// An invalid count leaves the default unchanged and returns false.
		if (!this.isValidPageCount(pageCount))
		{
			return false;
		}

		this.defaultPages = pageCount;

		return true;
	}

	
	public final boolean isValidPageCount(int pages)
	{
		if (pages < this.minPages)
		{
			DebugLog.logObject("ispnv " + pages + " min: " + this.minPages, this);
			return false;
		}

		if (pages > this.maxPages)
		{
			DebugLog.logObject("ispnv " + pages + " max: " + this.maxPages , this);
			return false;
		}

		// With interval 8, 40 passes and 44 fails with remainder 4. An interval of 0 throws
		// ArithmeticException here.
		if (pages % this.pageInterval != 0)
		{
			DebugLog.logObject("ispnv " + pages + " interval: " + this.pageInterval , this);
			return false;
		}

		return true;
	}
	

	public final int getPageIndex(int pages)
	{
		if (!this.isValidPageCount(pages))
		{
			DebugLog.log("ungültige Seitenanzahl " + pages, 3, Cover.class);
			return -1;
		}

		// Same formula as the slot count. With min 24 and interval 8, a count of 40 gives 5 - 3 =
		// 2, which is the index of 40 in getPageCounts.
		return pages / this.pageInterval - this.minPages / this.pageInterval;
	}
	

	public final boolean supportsFormat(String format)
	{
		// Any number of matching items above zero counts as support.
		NodeList nodes = XPathQuery.getInstance().selectNodes(
			//Query
			"/settings/valid_combinations/item[@format = '" + format + "' and @"
			+ "cover" + " ='" + this.name + "']/@" + "cover",
			//Path
			Cover.settings.getFileSettingsXml());

		if (nodes.getLength() == 0)
		{
			return false;
		}
		else
		{
			return true;
		}
	}
	
	
	public final String getName()
	{
		return this.name;
	}
	
	
	public final int getMaxPages()
	{
		return this.maxPages;
	}
	
	
	public final int getMinPages()
	{
		return this.minPages;
	}
	
	
	public final int getPageInterval()
	{
		return this.pageInterval;
	}


	public final String getTagName()
	{
		return "cover";
	}


	public final int getPreviewPages()
	{
		// Example: 48 default pages give 48/2 + 2 = 26.
		return this.defaultPages / 2 + 2;
	}
}
