/*
 * Gradient stop: a PointNode position plus an optional color child. It is written back as the same
 * element with x, y and a nested color.
 */
package de.ixvadex.doc.paint;

import de.ixvadex.basic.xml.XmlNode;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class GradientPoint extends PointNode
    implements XmlNode
{

    public GradientPoint(Node node)
    {
        super(node);
        NodeList nl = node.getChildNodes();
        int nchilds = nl.getLength();
        if(nchilds == 0)
            return;
        for(int i = 0; i < nchilds; i++)
        {
            Node child = nl.item(i);
            if(child == null)
                continue;
            // When several color children appear the last one wins. With none, color stays null
            // and getColor returns null.
            if(child.getNodeName().equals("color"))
                color = new ColorSpec(child);
        }

    }

    public final ColorSpec getColor()
    {
        return color;
    }

    @Override
    public final Element writeTo(Node parent, Document doc)
    {
        // The tag comes from PointNode.getTagName, so the element is written as p, the name
        // GradientSpec looks for when reading.
        Element rv = doc.createElement(getTagName());
        // Coordinates are written back as integers, matching how PointNode parses them.
        rv.setAttribute("x", Integer.toString((int)getPosition().getX()));
        rv.setAttribute("y", Integer.toString((int)getPosition().getY()));
        if(color != null)
            color.writeTo(rv, doc);
        parent.appendChild(rv);
        return rv;
    }

    private ColorSpec color;
}
