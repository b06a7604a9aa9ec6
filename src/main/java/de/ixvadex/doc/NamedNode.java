/*
 * XML reference that also carries a tag name, either given together with a file and XPath or taken
 * from a DOM node's node name.
 */
package de.ixvadex.doc;

import de.ixvadex.basic.xml.XmlNode;
import de.ixvadex.basic.xml.XmlRef;

import org.w3c.dom.Node;

public final class NamedNode extends XmlRef implements XmlNode {
    private String name;
    
    public NamedNode(String file, String xpath, String name) {
        super(file, xpath);

        this.name = name;
    }

    public NamedNode(Node n) {
        super(n);

        this.name = n.getNodeName();
    }

    public final String getTagName() {
        return this.name;
    }
}
