/*
 * Contract for objects that add themselves to a DOM tree as an element named by getTagName.
 */
package de.ixvadex.basic.xml;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Xml marshaller interface
 * 
 *
 */
public interface XmlWritable {
	public abstract String getTagName(); 
	public abstract Element writeTo(Node parent, Document doc);
}
