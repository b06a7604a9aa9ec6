/*
 * Wraps a paint element: it picks a concrete paint from the type attribute and forwards
 * createPaint and writeTo to it. parse must be called before those two methods, because impl is
 * only set there. The subclasses override both methods and do not go through impl.
 */
package de.ixvadex.doc.paint;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.xml.XmlNode;

import java.awt.Paint;
import java.awt.Shape;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class PaintSpec
    implements XmlNode
{

    public PaintSpec()
    {
    }

    public Paint createPaint(double position, Shape shape)
    {
        return impl.createPaint(position, shape);
    }

    public final XmlNode parse(Node n)
    {
        NamedNodeMap nodeMap = null;
        nodeMap = n.getAttributes();
        Node typeAttr = nodeMap.getNamedItem("type");
        // The type attribute must exist, and its value selects gradient, color, texture or
        // gradientround.
        String type = typeAttr.getNodeValue();
        if(type != null)
        {
            if(type.equals("gradient"))
                impl = new GradientSpec(n, type);
            else
            if(type.equals("color"))
                impl = new SolidPaint(n, type);
            else
            if(type.equals("texture"))
                impl = new TexturePaintSpec(n, type);
            else
            if(type.equals("gradientround"))
                impl = new RoundGradientSpec(n, type);
            // An unknown type is only logged, and parse still returns this.
            if(impl == null)
                DebugLog.log((new StringBuilder()).append("invalid structure in <").append(n.getNodeName()).append("> ").append(type).toString(), 0, this);
        } else
        {
            DebugLog.log((new StringBuilder()).append("invalid structure in <").append(n.getNodeName()).append(">").toString(), 0, this);
            return null;
        }
        // Returning this lets SubFrame cast the result straight back to PaintSpec.
        return this;
    }

    public final String getTagName()
    {
        return XML_NAME;
    }

    public Element writeTo(Node parent, Document doc)
    {
        return impl.writeTo(parent, doc);
    }

    private PaintSpec impl;
    public static final String XML_NAME = new String("paint");

}
