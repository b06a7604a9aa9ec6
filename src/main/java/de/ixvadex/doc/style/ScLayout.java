/*
 * Holds the placeholder frames of one layout, read from the style XML. isEnabled loads only once.
 * It reads the createPH flag, turns frames not marked blocked into placeholders and blocked frames
 * into extra items, and moves every frame by the format margin. In singlePage spread it also
 * copies each placeholder one page width to the right into blockedItems. apply hands these lists
 * to the page according to the mode. On writing, copies have the margin subtracted again, so the
 * stored coordinates match those read.
 */
package de.ixvadex.doc.style;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.model.page.content.PageItem;
import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;
import de.ixvadex.doc.product.Format;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Eine Layout-Kollektion besteht aus mehreren Platzhaltern.
 *
 */
public final class ScLayout extends StyleComponent {

	/**
	 * Frames not marked blocked, in page coordinates after the margin offset.
	 */
	private List placeholders = new ArrayList();
	/**
	 * Frames marked blocked='true'.
	 */
	private List extraItems = new ArrayList();
	/**
	 * Only filled by positionFrames with right-page copies of placeholders.
	 */
	private List blockedItems = new ArrayList();
	private boolean createPlaceholders = true;
	
	@Override
	protected void writeNodes(final Node node, final Document doc) {
		// Writes margin-free copies, so the live items are not moved; blockedItems are derived and
		// not written.
		List items = copyFrames(placeholders);
		if (items != null) {
			Iterator iter = items.iterator();
			PageItem pItem;
			while (iter.hasNext()) {
				pItem = (PageItem) iter.next();
				pItem.writeTo(node, doc);
			}
		}
		items = copyFrames(extraItems);
		if (items != null) {
			Iterator iter = items.iterator();
			PageItem pItem;
			while (iter.hasNext()) {
				pItem = (PageItem) iter.next();
				pItem.writeTo(node, doc);
			}
		}
	}
	
	/**
	 * Legt die Platzhalter für dieses Layout fest. 
	 */
	public void setPlaceholders(final List l) {
		// Copies the elements of l into the existing list; null just clears it.
		placeholders.clear();
		if (l != null) {
			placeholders.addAll(l);
		}
	}
	
	/**
	 * Layoutet die Seite.
	 */
	@Override
	public Page apply(final Page p, final int mode) {

		// Mode 0 acts only on visible pages. Every mode passes on the createPlaceholders flag.
		if (mode == 0) {
			if (p.isVisible()) {
				p.collectBackgroundItems(placeholders);
				p.collectTextItems(extraItems);
			}
		} else
		if (mode == 1) {
			p.collectFrames(placeholders);
		} else
		if (mode == 2) {
			p.collectRangeFrames(blockedItems);
		}
		p.setCreatePlaceholders(createPlaceholders);
		return p;
	}

	@Override
	public String getKey() {
		return "Dieses Layout kann hier nicht verwendet werden.";
	}

	@Override
	public boolean isEnabled() {
		// Loads once; later calls return true without rereading the XML.
		if (isLoaded()) return true;
		String lPath = getItemPath();
		Node node = xmlSource.selectNode(lPath, style.getGroup());
		// A missing node or attribute keeps the previous flag (initially true). Any value other
		// than "true", ignoring case, gives false.
		try {
			createPlaceholders = Boolean.parseBoolean(node.getAttributes().getNamedItem("createPH").getNodeValue());
		} catch (Exception e) {
			// egal
		}
		this.setPlaceholders(loadFrames(false));
		this.setExtraItems(loadFrames(true));
		// Extra items are positioned with no copy list, so only placeholders get right-page
		// copies.
		this.positionFrames(extraItems, null);
		this.positionFrames(placeholders, blockedItems);
		this.markLoaded(true);
		return true;
	}

	private String getItemPath() {
		StringBuilder buf = new StringBuilder();
		buf.append("/");
		buf.append(getManager());
		buf.append("/");
		buf.append("item");
		buf.append("[@");
		buf.append("name");
		buf.append("='");
		buf.append(getName());
		buf.append("']");
		return buf.toString();
	}

	private List loadFrames(final boolean loadRangeFrames) {
		String filter;
		// Blocked frames have blocked='true'; all others, including frames without the attribute,
		// are treated as placeholders.
		if (loadRangeFrames) {
			filter = "[@blocked = 'true']";
		} else {
			filter = "[@blocked != 'true' or not(@blocked)]";
		}
		StringBuilder buf = new StringBuilder();
		buf.append(getItemPath());
		buf.append("/");
		buf.append("frame");
		buf.append(filter);
		String path = buf.toString();
		NodeList frames = xmlSource.selectNodes(path, style.getGroup());
		if (frames == null) {
			DebugLog.log("layout not found", 1, this);
		}
		return parseFrames(frames);
	}

	/**
	 * Läd die Platzhalter dieses Scs.
	 */
	private List parseFrames(final NodeList frames) {
		int size = frames.getLength();
		List phArray = new ArrayList();
		Node node;
		// An empty result is logged and gives an empty list.
		if (size == 0) {
			DebugLog.log("Layout enth\u00e4lt keine Platzhalter", 2, this);
			return phArray;
		}
		for (int i = 0; i < size; i++) {
			node = frames.item(i);
			if ("frame".equals(node.getNodeName())) {
				NamedNodeMap attr = node.getAttributes();
				if (attr == null) throw new InternalError(
						node.getNodeName() + " keine Attribute");
				Node lNode = attr.getNamedItem("type");
				if (lNode == null) throw new InternalError(
						node.getNodeName() + " kein Typ");
				String tNode = lNode.getNodeValue();
				PageItem item = null;
				// Only text and pic frames create items; other types are skipped. Missing
				// attributes or a missing type throw InternalError.
				if (tNode.equals("text")) {
					item = new TextPlaceholder(node);
				} else
					if (tNode.equals("pic")) {
						item = new PicturePage(node);
					}
				if (item != null) {
					phArray.add(item);
				}
			}
		}
		return phArray;
	}


	@Override
	public void writeXml(final Element element, final Document doc) {
		element.setAttribute("createPH", String.valueOf(createPlaceholders));
		writeNodes(element, doc);
	}

	
	
	private void positionFrames(final List flowItems, final List list) {
		if (flowItems == null) throw new NullPointerException("ll ph");
		PageItem scItem;
		
		Format s = getConfigSource();
		int pw = s.getOuterWidth();
		int m = s.getMargin();
		
		// Example: margin 10, width 200, item at (5,5). The copy is taken before the move and
		// lands at (205,15), and the original moves to (15,15).
		if ("singlePage".equals(getSpread())) {
			int size = flowItems.size();
			for (int i = 0; i < size; i++) {
				scItem = (PageItem) flowItems.get(i);
				if (list != null) {
					PageItem scItemRight = scItem.copyContent();
					scItemRight.setLocation(scItemRight.getX() + pw, scItemRight.getY() + m);
					list.add(scItemRight);
				}
				scItem.setLocation(scItem.getX() + m, scItem.getY() + m);
			}
		} else {
			int size = flowItems.size();
			for (int i = 0; i < size; i++) {
				scItem = (PageItem) flowItems.get(i);
				scItem.setLocation(scItem.getX() + m, scItem.getY() + m);
			}
		}
	}
	
	/**
	 * Undoes the margin offset on copies: an item at (15,15) with margin 10 is written at (5,5).
	 * Null entries are skipped and a null list returns null.
	 */
	private List copyFrames(final List items) {
		if (items == null) return null;
		Format s = getConfigSource();
		int m = s.getMargin();
		PageItem item;
		PageItem copy;
		Iterator iter;
		List copies = new ArrayList();
		iter = items.iterator();
		while (iter.hasNext()) {
			item = (PageItem) iter.next();
			if (item == null) continue;
			copy = item.copyContent();
			copy.setLocation(item.getX() - m, item.getY() - m);
			copy.refresh();
			copies.add(copy);
		}
		return copies;
	}
	
	
	public void setExtraItems(final List l) {
		extraItems.clear();
		if (l != null) {
			extraItems.addAll(l);
		}
	}
	
	@Override
	public String toString() {
		return "scLayout";
	}
}
