/*
 * Page style of type cover that applies only to CoverPage instances. Its children are a Background
 * and an ScLayout, added in that order. getConfig returns the parent format's copy() with folding
 * enabled. The covers this style allows are read lazily from the semicolon-separated allowedCover
 * attribute of its XML item and cached. An empty list allows every cover, and getKey turns the
 * list into a user message.
 */
package de.ixvadex.doc.style;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.StringUtil;
import de.ixvadex.basic.xml.XPathQuery;
import de.ixvadex.doc.content.page.CoverPage;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.product.Cover;
import de.ixvadex.doc.product.Format;
import de.ixvadex.doc.product.ProductSettings;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Schildert eine Seite. Die Einbandgestaltung fungiert als Oberklasse f&uuml;r
 * die Komponenten der Umschlaggestaltung
 */
public class CoverStyle extends PageStyle {

	private static XPathQuery xpathQuery = XPathQuery.getInstance();
	
	/**
	 * Null until the first load, then cached even when the lookup failed, which leaves it empty
	 * and so allows every cover.
	 */
	private ArrayList allowedCovers;

	/**
	 * Erstellt eine neue Komponente
	 * 
	 * @param name
	 * die ID des Elements
	 * @param mgr
	 * der Managername
	 * @param s
	 * Das Dokument, in dem sich nach Elementen gesucht wird
	 */
	public CoverStyle(
			final String name,
			final String mgr,
			final ProductSettings s) {
		this(name, mgr, s, null, null);
	}

	/**
	 * Erstellt eine neue Seitengestaltung als Oberklasse.
	 */
	private CoverStyle(
			final String name,
			final String mgr,
			final ProductSettings fig,
			final Background back,
			final ScLayout loc
			) {
		super(name, mgr, fig);
		this.type = "cover";
		Background background; 
		background = new Background();
		background.attachStyle(this);
		children.add(background);
		ScLayout layout = new ScLayout();
		layout.attachStyle(this);
		children.add(layout);
	}

	/**
	 * Überprüft, ob eine Seite bearbeitet werden darf. 
	 * @see PageStyle#isAllowed(Page)
	 */
	@Override
	public boolean isAllowed(final Page page) {
		if (!CoverPage.class.isInstance(page)) {
			return false;
		}
		return true;
	}

	@Override
	public Format getConfig() {
		// Requires the parent's format to be non-null.
		Format s = super.getConfig();
		Format copy = s.copy();
		copy.setFoldEnabled(true);
		return copy;
	}

	
	private List loadAllowedCovers() {
		if (allowedCovers != null) return allowedCovers;
		allowedCovers = new ArrayList();
		Format format = getConfig();
		if (format == null) throw new NullPointerException("format null");
		// Uses the inherited key as the XPath expression against the group document.
		NodeList style = xpathQuery.selectNodes(key, group);
		if (style == null) {
			DebugLog.log("style not found", 1, this);
			return allowedCovers;
		}
		if (style.getLength() != 1) {
			DebugLog.log("id not unique", 1, this);
			return allowedCovers;
		}
		Node item = style.item(0);
		NamedNodeMap attr = item.getAttributes();
		Node allowedCovers = attr.getNamedItem("allowedCover");
		if (allowedCovers != null) {
			String value = allowedCovers.getNodeValue();
			// Example: "hard;soft" yields the entries hard and soft, compared exactly against
			// Cover.getName.
			String[] covers = value.split(";");
			int size = covers.length;
			for (int i = 0; i < size; i++) {
				this.allowedCovers.add(covers[i]);
			}
		}
		return this.allowedCovers;
	}

	
	public boolean allowsCover(final Cover cover) {
		List covers = loadAllowedCovers();
		if (covers.isEmpty()) return true;
		if (covers.contains(cover.getName())) {
			return true;
		}
		return false;
	}


	@Override
	public String getKey() {
		List covers = loadAllowedCovers();
		StringBuilder buf = new StringBuilder();
		buf.append("Diese Umschlaggestaltung kann");
		String end = "verwendet werden.";
		int size = covers.size();
		if (size == 0) {
			buf.append(" mit allen Einb\u00e4nden ").append(end);
			return buf.toString();
		}
		buf.append(" nur bei ");
		// Joins the capitalized names with ", " and uses " oder " before the last one: three names
		// give "A, B oder C", two give "A oder B".
		for (int i = 0; i < size; i++) {
			if (i > 0) {
				if (i < size - 1) {
					buf.append(", ");
				} else {
					buf.append(" oder ");
				}
			}
			String s = (String) covers.get(i);
			s = StringUtil.capitalize(s);
			buf.append(s);
		}
		// Adds a line break before the closing phrase.
		buf.append("\r\n");
		buf.append(end);
		buf.append(" Sie k\u00f6nnen den Einband unter Toolbox/Einband \u00e4ndern.");
		return buf.toString();
	}
}
