/*
 * Abstract reference to a place in an XML file, held as a file name and an XPath expression; it is
 * built from strings or read back from an element's xml and xpath attributes, and writes itself
 * out the same way. Subclasses supply the tag name.
 */
package de.ixvadex.basic.xml;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * an XmlRef is a reference class, ref is always a pair of (xml, xpath)
 * 
 *
 */
public abstract class XmlRef implements XmlNode {
    private String xml;
    private String xpath;
    private String key;
    
    public XmlRef(String xml, String xpath) {
     this.xml   = xml;
     this.xpath = xpath;
     buildKey();
    }
    
    public XmlRef(Node xmlNode) {
        NamedNodeMap nnm = xmlNode.getAttributes();
        // Both attributes must be present: a missing one makes getNamedItem return null and the
        // getNodeValue call then throws NullPointerException.
        xml   = nnm.getNamedItem("xml").getNodeValue();
        xpath = nnm.getNamedItem("xpath").getNodeValue();
        buildKey();
        }
    
    private void buildKey() {
       // For example xml "a.xml" and xpath "/r/n" give "a.xml$/r/n"; the key is fixed at
       // construction since the fields have no setters.
       key = xml + '$' + xpath;
    } 
    
    @Override
    public final String toString()
    {
      return key;
    }
    
    public final String getXml() {
        return xml;
    }
    
    public final String getXpath() {
        return xpath;
    }

    /**
     * doc must be the document that owns Parent, or appendChild throws a DOMException.
     */
    public final Element writeTo(Node Parent, Document doc) {
            final Element refTag = doc.createElement(this.getTagName());
            Parent.appendChild(refTag);
            refTag.setAttribute("xml", xml);
            refTag.setAttribute("xpath", xpath);
            return refTag;
    }
    
}
