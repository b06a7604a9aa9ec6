/*
 * A point read from the integer x and y attributes of a p element and written back the same way.
 * GradientPoint extends it with a color.
 */
package de.ixvadex.doc.paint;

import de.ixvadex.basic.xml.XmlNode;

import java.awt.geom.Point2D;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class PointNode
    implements XmlNode
{

    public PointNode(Node node)
    {
        NamedNodeMap nodeMap = node.getAttributes();
        Node attr = nodeMap.getNamedItem("x");
        // Both attributes are required and must be integers, so a value like 12.5 fails to parse.
        int x = Integer.parseInt(attr.getNodeValue());
        attr = nodeMap.getNamedItem("y");
        int y = Integer.parseInt(attr.getNodeValue());
        position = new Point2D.Double(x, y);
    }

    public final Point2D getPosition()
    {
        return position;
    }

    public final String getTagName()
    {
        return ELEMENT_NAME;
    }

    public Element writeTo(Node parent, Document doc)
    {
        Element elem = doc.createElement(ELEMENT_NAME);
        // Casting back to int loses nothing, because position is only set from parsed integers.
        elem.setAttribute("x", Integer.toString((int)position.getX()));
        elem.setAttribute("y", Integer.toString((int)position.getY()));
        parent.appendChild(elem);
        return elem;
    }

    private Point2D position;
    private static String ELEMENT_NAME = new String("p");

}
