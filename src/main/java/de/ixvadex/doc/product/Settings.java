/*
 * Holds one product configuration (cover, format, paper, a text style editor and a style registry
 * with its default styles) and reads or writes it as a settings XML element. The setters keep the
 * parts consistent with each other. setCover rejects a cover that the current format does not
 * support, and it resets the paper to the cover's first allowed paper. setFormat rejects a format
 * that the current cover does not support. Both reload the style registry, which is built with
 * this object so that it can read these settings. Page queries delegate to the cover or the paper.
 */
package de.ixvadex.doc.product;

import de.ixvadex.action.history.ThreadedActionHistory;
import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.xml.XmlNode;
import de.ixvadex.basic.xml.XmlWritable;
import de.ixvadex.doc.style.DefaultStyles;
import de.ixvadex.doc.style.StyleRegistry;
import de.ixvadex.rtf.swing.text.rtf.AttributeSetXml;
import de.ixvadex.rtf.swing.text.rtf.AttributeStyleEditor;
import de.ixvadex.rtf.swing.text.rtf.RtfAttributeHandler;

import java.util.ArrayList;

import javax.swing.text.SimpleAttributeSet;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class Settings implements XmlNode, ProductSettings {
	
	private static boolean initialized = false;
	
	private Cover cover;
	private Format format;
	private Paper paper;
	
	/**
	 * Replaced as a whole when an attribute set is loaded, so it is not final.
	 */
	private RtfAttributeHandler style;
	
	private final StyleRegistry layout;
	private final DefaultStyles settingsStore;
	
	
	
	/**
	 * The registry must exist before DefaultStyles, which is constructed from it.
	 */
	public Settings() {
		style = new AttributeStyleEditor(
				new SimpleAttributeSet(),
				new ThreadedActionHistory(0));
		layout = new StyleRegistry(this);
		settingsStore = new DefaultStyles(layout);
	}
	
	
	public StyleRegistry getLayout() {
		return layout;
	}
	
	public SimpleAttributeSet getTextStyle() {
		return style.getAttributes();
	}
	
	public RtfAttributeHandler getRtfStyle() {
		return style;
	}
	
	
	public boolean loadFromNode(
			final Node node,
			final boolean customStyle,
			final boolean verifyPaper) {
		// A node without children returns false and changes nothing.
		if (!node.hasChildNodes()) return false;
		NodeList children = node.getChildNodes();
		String name;
		int size = children.getLength();
		Node child;
		// Children are applied in document order; unknown names are ignored, and a later element
		// with the same name overwrites an earlier one.
		for (int i = 0; i < size; i++) {
			child = children.item(i);
			name = child.getNodeName();
			if (AttributeSetXml.TAG_NAME.equals(name)) {
				SimpleAttributeSet attr = AttributeSetXml.read(child);
				// A fresh editor with empty history replaces the old one, so earlier undo history
				// is dropped.
				style = new AttributeStyleEditor(
						attr,
						new ThreadedActionHistory(0));
			} else if ("format".equals(name)) {
				NamedNodeMap nodeMap = child.getAttributes();
				// setFormat may refuse a format the already-read cover does not support, and its
				// result is ignored here. The relative order of cover and format in the XML
				// therefore matters.
				this.setFormat(new Format(child));
			} else if ("cover".equals(name)) {
				// Assigned directly, bypassing setCover's format check and paper reset.
				this.cover = new Cover(child);
				if (cover == null) throw new NullPointerException("c");
			} else if ("defaultstyles".equals(name) && customStyle) {
				// Read only when customStyle is set. On failure the method returns false with
				// earlier children already applied.
				if (!settingsStore.readDefaults(child, this)) {
					DebugLog.log("unable to load styles", 1, this);
					return false;
				}
			} else if ("paper".equals(name)) {
				Paper p = new Paper(child);
				Paper _p = p;
				// A paper without spines, when verifyPaper is set, is replaced by the catalog
				// paper of the same name. Unless the catalog returns exactly one match, loading
				// fails.
				if (p.spines.size() <= 0 && verifyPaper) {
					ArrayList sPapers = ProductCatalog.getPapersFor(new String[] {p.getName()});
					if (sPapers != null && sPapers.size() == 1) {
						// gewünschtes Papier
						_p = (Paper) sPapers.get(0);
					} else return false;
				}
				this.paper = _p;
				if (paper == null) throw new NullPointerException("paper");
			}
		}
		return true;
	}


	/**
	 * Requires format, cover and paper to be non-null. It writes them first, then the text
	 * attributes, then the default styles.
	 */
	public Element writeTo(Node node, Document doc) {
		Element element = doc.createElement("settings");
		node.appendChild(element);
		((XmlWritable) format).writeTo(element, doc);
		((XmlWritable) cover).writeTo(element, doc);
		paper.writeTo(element, doc);
		AttributeSetXml.write(style.getAttributes(), element, doc);
		settingsStore.writeTo(element, doc);
		return element;
	}


	public String getTagName() {
		return "settings";
	}


	public boolean hasSpine() {
		if (cover != null && format != null) {
			return true;
		}
		return false;
	}

	@Override
	public Cover getCover() {
		return cover;
	}

	@Override
	public boolean setCover(Cover c) {
		// A null cover is always accepted, and any cover is accepted while no format is set.
		if (format != null && c != null 
				&& !format.supportsCover(c.getName())) {
			DebugLog.log("sc cover na4format", 2, this);
			return false;
		}
		this.cover = c;
		// The registry reloads before the paper is chosen, so a false return at the null-papers
		// check leaves the new cover and reloaded layout in place.
		layout.loadAll();
		if (c == null) {
			// Clearing the cover also clears the paper.
			this.paper = null;
		} else {
			ArrayList papers = cover.getAllowedPapers();
			if (papers == null) {
				DebugLog.log("kein Papier!", 1, this);
				return false;
			}
			// Takes the first allowed paper; an empty list makes get(0) throw
			// IndexOutOfBoundsException.
			Paper p = (Paper) papers.get(0);
			this.paper = p;
		}
		return true;
	}

	@Override
	public boolean setPaper(Paper p) {
		// Paper can only be set once a cover exists and allows it.
		if (cover == null) return false;
		if (!cover.allowsPaper(p)) return false;
		this.paper = p;
		return true;
	}
	
	@Override
	public Paper getPaper() {
		return paper;
	}

	@Override
	public Format getFormat() {
		return format;
	}

	@Override
	public boolean setFormat(final Format f) {
		// A null format is accepted and also reloads the registry.
		if (f != null && cover != null && !cover.supportsFormat(f.getName())) {
			return false;
		}
		this.format = f;
		layout.loadAll();
		return true;
	}

	@Override
	public boolean isValidPageCount(final int pageCount) {
		// Requires a cover to be set.
		return cover.isValidPageCount(pageCount);
	}

	@Override
	public int getTotalPages() {
		return cover.getPageInterval();
	}

	@Override
	public DefaultStyles getPageSetup() {
		return settingsStore;
	}

	@Override
	public int getPageIndex(int pageIndex) {
		Paper p = this.paper;
		int targetPage = pageIndex;
		// Requires a paper to be set; returns the width of its spine entry for the given index, or
		// 100 when that entry is null.
		Spine spine = (Spine) p.spines.get(targetPage);
		if (spine != null) {
			return spine.getWidth();
		}
		DebugLog.log("cse " + p.getDisplayedName() + " " + targetPage, 2, p);
		return 100;
	}


	@Override
	public int getPageCount() {
		// Without a cover the page count is 0.
		if (cover == null) return 0;
		return cover.getDefaultPages();
	}


	@Override
	public int getSheetCount() {
		if (cover == null) return 0;
		return cover.getPreviewPages();
	}


	@Override
	public boolean setPageCount(int size) {
		if (cover == null) return false;
		return cover.setDefaultPages(size);
	}
	
	@Override
	public boolean isFolded() {
		return true;
	}
	
}
