/*
 * Plain-color paint from a paint element of type color. The first color child supplies a
 * java.awt.Color that serves directly as the Paint, whatever the shape or position.
 */
package de.ixvadex.doc.paint;

import java.awt.Paint;
import java.awt.Shape;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class SolidPaint extends PaintSpec
{

    public SolidPaint(Node node, String name)
    {
        type = name;
        NodeList nl = node.getChildNodes();
        int length = nl.getLength();
        for(int i = 0; i < length; i++)
        {
            Node n = nl.item(i);
            String name1 = n.getNodeName();
            if(name1.equals("color"))
            {
                color = new ColorSpec(n);
                // Returning here keeps only the first color child.
                return;
            }
        }

    }

    @Override
    public final Paint createPaint(double position, Shape shape)
    {
        // Without a color child, createPaint gives null and writeTo emits the element with only
        // its type.
        if(color == null)
            return null;
        else
            return color.getColor();
    }

    @Override
    public final Element writeTo(Node parent, Document doc)
    {
        Element elem = doc.createElement(getTagName());
        elem.setAttribute("type", type);
        if(color != null)
            color.writeTo(elem, doc);
        parent.appendChild(elem);
        return elem;
    }

    private String type;
    private ColorSpec color;
}
