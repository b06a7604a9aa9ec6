/*
 * Provides static lookups into the product settings XML file. Each call runs a fresh XPath query
 * and builds new Format, Cover or Paper objects from the matching elements, or reads the spine
 * width for a cover/format pair. Nothing is cached between calls.
 */
package de.ixvadex.doc.product;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.xml.XPathQuery;
import de.ixvadex.doc.ConfigRegistry;
import de.ixvadex.doc.PathConfig;

import java.util.ArrayList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ProductCatalog
{

	private static PathConfig settings = ConfigRegistry.getInstance().getPathConfig();
	/**
	 * The file path is read once at class load and reused for every query.
	 */
	final static String settingsPath = settings.getFileSettingsXml();


	/**
	 * Returns -1 for a null argument, a null query result, zero or several matching combinations,
	 * or a missing spineW attribute. Otherwise it returns the parsed integer.
	 */
	public static double getSpineWidth(Cover cover, Format format)
	{
		if (format == null)
		{
			return -1;
		}

		if (cover == null)
		{
			return -1;
		}
		
		NodeList nodes;

		if ((nodes = XPathQuery.getInstance().selectNodes("/settings/valid_combinations/item[@cover='" + cover.getName() + "' and @format='" + format.getName() + "']", ProductCatalog.settingsPath)) == null)
		{
			DebugLog.log("Formatfehler null", 1, ProductCatalog.class);
			return -1;
		}

		if (nodes.getLength() != 1)
		{
			DebugLog.log("combination invalid", 1, ProductCatalog.class);
			return -1;
		}
		
		Node item;

		if ((item = nodes.item(0).getAttributes().getNamedItem("spineW")) == null)
		{
			return -1;
		}

		return Integer.parseInt(item.getNodeValue());
	}

	
	public static ArrayList getFormats()
	{
		NodeList formatNodes;

		if ((formatNodes = XPathQuery.getInstance().selectNodes("/settings/format", ProductCatalog.settingsPath)) == null)
		{
			return null;
		}
		
		// At most the first six format elements are turned into objects; the rest are ignored.
		int lFormat = Math.min(6, formatNodes.getLength());
		ArrayList returned = new ArrayList();

		for (int i = 0; i < lFormat; i++)
		{
			Node node = formatNodes.item(i);
			returned.add(new Format(node));
		}

		return returned;
	}


	public static ArrayList getCovers()
	{
		NodeList coverNodes;

		if ((coverNodes = XPathQuery.getInstance().selectNodes("/settings/cover", ProductCatalog.settingsPath)) == null)
		{
			return null;
		}
		
		// Covers are capped at the first ten elements.
		int lCover = Math.min(10, coverNodes.getLength());
		ArrayList returned = new ArrayList();

		for (int i = 0; i < lCover; i++)
		{
			Node node = coverNodes.item(i);
			returned.add(new Cover(node));
		}

		return returned;
	}

	
	public static ArrayList getPapersFor(String[] names)
	{
		NodeList paperNodes;

		if ((paperNodes = XPathQuery.getInstance().selectNodes("/settings/paper", ProductCatalog.settingsPath)) == null)
		{
			return null;
		}

		// Papers are capped at the first six. Only those whose name appears in names are kept, in
		// document order, and a name that matches no paper is dropped without notice.
		int lPaper = Math.min(6, paperNodes.getLength());
		ArrayList returned = new ArrayList();

		for (int i = 0; i < lPaper; i++)
		{
			Node node = paperNodes.item(i);
			Paper paper = new Paper(node);
			String name = paper.getName();

			for (int j = 0; j < names.length; j++)
			{
				if (name.equals(names[j]))
				{
					returned.add(paper);
					break;
				}
			}
		}

		return returned;
	}
}
