/*
 * Builds an outline shape around a given shape from a chain of nested outline specs. Each spec
 * takes the shape produced by its inner spec, or the original shape at the innermost level, and
 * strokes it with its own DashStroke. It can then turn the result into an Area. writeTo emits the
 * stroke's element with a union attribute and nests the inner spec inside it.
 */
package de.ixvadex.doc.paint;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.xml.XmlNode;

import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Area;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class OutlineSpec
    implements XmlNode
{

    public OutlineSpec(Node parent)
    {
        // The stroke is built from this same element, so one element carries both the dash
        // settings and union.
        stroke = new DashStroke(parent);
        NamedNodeMap nodedmap = parent.getAttributes();
        Node attr = nodedmap.getNamedItem("union");
        // union is required, and only the value true, ignoring case, turns it on.
        union = Boolean.parseBoolean(attr.getNodeValue());
        NodeList nl = parent.getChildNodes();
        int length = nl.getLength();
        for(int i = 0; i < length; i++)
        {
            Node child = nl.item(i);
            String name = child.getNodeName();
            // A child named outline or stroke becomes inner, and when several match the last one
            // wins.
            if(name.equals(OUTLINE_ALIAS_TAG))
                inner = new OutlineSpec(child);
            else
            if(name.equals(STROKE_TAG))
                inner = new OutlineSpec(child);
        }

    }

    public final Element writeTo(Node parent, Document doc)
    {
        Element elem = null;
        if(stroke != null)
        {
            elem = stroke.writeTo(parent, doc);
            elem.setAttribute("union", String.valueOf(union));
            if(inner != null)
                inner.writeTo(elem, doc);
            parent.appendChild(elem);
        } else
        {
            DebugLog.log("__RRRR", 1, this);
        }
        return elem;
    }

    public final Shape createOutline(double scale, Shape shape)
    {
        Shape translatedShape = shape;
        // Example: with one inner level, the shape is first stroked by the inner stroke, and that
        // band is stroked again by this one.
        if(inner != null)
            translatedShape = inner.createOutline(scale, shape);
        Stroke strk = stroke.createStroke(scale);
        translatedShape = strk.createStrokedShape(translatedShape);
        // Wrapping the result in an Area merges the overlapping parts of the stroked outline into
        // one region.
        if(union)
            translatedShape = new Area(translatedShape);
        return translatedShape;
    }

    public final String getTagName()
    {
        return OUTLINE_TAG;
    }

    private static String STROKE_TAG = new String("stroke");
    public static final String OUTLINE_TAG = new String("outline");
    private static String OUTLINE_ALIAS_TAG = new String("outline");
    private boolean union;
    private OutlineSpec inner;
    private DashStroke stroke;

}
