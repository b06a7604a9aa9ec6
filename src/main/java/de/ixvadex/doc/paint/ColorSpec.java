/*
 * Holds one java.awt.Color read from the r, g, b and optional a attributes of a color element, and
 * writes it back as a color element. GradientPoint and SolidPaint keep one of these as their color
 * child.
 */
package de.ixvadex.doc.paint;

import de.ixvadex.basic.xml.XmlNode;

import java.awt.Color;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public final class ColorSpec
    implements XmlNode
{

    public ColorSpec(Node node)
    {
        NamedNodeMap nodeMap = node.getAttributes();
        Node attr = nodeMap.getNamedItem("r");
        // Each of r, g and b must be present and parse as an integer, and the Color constructors
        // reject values outside 0 to 255.
        int r = Integer.parseInt(attr.getNodeValue());
        attr = nodeMap.getNamedItem("g");
        int g = Integer.parseInt(attr.getNodeValue());
        attr = nodeMap.getNamedItem("b");
        int b = Integer.parseInt(attr.getNodeValue());
        // Alpha is optional, and without it the color is opaque, so an element with no a attribute
        // is written back with a="255".
        attr = nodeMap.getNamedItem("a");
        if(attr != null)
        {
            int a = Integer.parseInt(attr.getNodeValue());
            color = new Color(r, g, b, a);
        } else
        {
            color = new Color(r, g, b);
        }
    }

    public final String getTagName()
    {
        return "color";
    }

    public final Element writeTo(Node parent, Document doc)
    {
        Element rv = doc.createElement("color");
        rv.setAttribute("a", Integer.toString(color.getAlpha()));
        rv.setAttribute("r", Integer.toString(color.getRed()));
        rv.setAttribute("g", Integer.toString(color.getGreen()));
        rv.setAttribute("b", Integer.toString(color.getBlue()));
        parent.appendChild(rv);
        return rv;
    }

    public final Color getColor()
    {
        return color;
    }

    private Color color;
}
