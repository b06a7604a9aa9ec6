/*
 * Holds the caption text read from the required "caption" attribute of one XML node.
 */
package de.ixvadex.CreativCenter.app.fields;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

final class ComboItem {
	String caption;

	public ComboItem(Node node) {
		NamedNodeMap atts = node.getAttributes();		
		caption = atts.getNamedItem("caption").getNodeValue();
	}

}
