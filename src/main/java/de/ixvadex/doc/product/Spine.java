/*
 * Represents a binding spine built from the integer width and pages attributes of a spine element,
 * and writes those two attributes back into a new spine element appended to the given parent.
 */
package de.ixvadex.doc.product;

import de.ixvadex.basic.xml.XmlNode;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Eine Spine ist ein Bindungsrücken mit Breite
 * und zugehöriger Seitenzahl.
 *
 */
public final class Spine implements XmlNode {

	private int width;
	private int pages;
	
	public Spine(final Node node) {
		NamedNodeMap nodeMap = node.getAttributes(); // spine
		// A missing attribute throws a NullPointerException, and a non-integer value throws a
		// NumberFormatException.
		this.width = Integer.parseInt(
				nodeMap.getNamedItem("width").getNodeValue());
		this.pages = Integer.parseInt(
				nodeMap.getNamedItem("pages").getNodeValue());
	}
	
	public Integer getWidth() {
		return width;
	}
	
	public Integer getPages() {
		return pages;
	}

	@Override
	public Element writeTo(final Node node, final Document doc) {
		Spine spine = this;
		Element element = doc.createElement("spine");
		element.setAttribute("width", String.valueOf(width));
		element.setAttribute("pages", String.valueOf(pages));
		node.appendChild(element);
		return element;
	}
	
	@Override
	public String getTagName() {
		return "spine";
	}
}
