/*
 * Linear gradient paint read from a paint element: the first two p children become the start and
 * end GradientPoints, and the bar attribute selects a cyclic gradient. createPaint scales the
 * points, given as percentages, to the width and height of the shape's bounds and builds a
 * java.awt.GradientPaint. writeTo emits bar, type and both points. RoundGradientSpec reuses this
 * parsing and replaces createPaint.
 */
package de.ixvadex.doc.paint;

import de.ixvadex.basic.DebugLog;

import java.awt.GradientPaint;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GradientSpec extends PaintSpec
{

    public GradientSpec(Node node, String name)
    {
        // bar defaults to false when the attribute is absent, and Boolean.parseBoolean also gives
        // false for any value other than true, ignoring case.
        bar = false;
        type = name;
        NamedNodeMap nodeMap = node.getAttributes();
        Node barAttr = nodeMap.getNamedItem("bar");
        if(barAttr != null)
            bar = Boolean.parseBoolean(barAttr.getNodeValue());
        NodeList nl = node.getChildNodes();
        int length = nl.getLength();
        for(int i = 0; i < length; i++)
        {
            Node n = nl.item(i);
            String name1 = n.getNodeName();
            if(!name1.equals("p"))
                continue;
            // Only the first two p children are kept, and any further ones are ignored.
            if(startPoint == null)
                startPoint = new GradientPoint(n);
            else
            if(endPoint == null)
                endPoint = new GradientPoint(n);
        }

        // A missing point is only logged, and the object is still built.
        if(startPoint == null || endPoint == null)
            DebugLog.log((new StringBuilder("invalid structure in <")).append(node.getNodeName()).append(">").toString(), 0, this);
    }

    @Override
    public Paint createPaint(double position, Shape shape)
    {
        // Only the width and height are used, so the gradient points are measured from the origin,
        // not from the corner of the bounds.
        Rectangle2D bounds = shape.getBounds2D();
        double wx = bounds.getWidth();
        double wy = bounds.getHeight();
        Point2D aPos = startPoint.getPosition();
        Point2D bPos = endPoint.getPosition();
        if(aPos == null || bPos == null)
            return null;
        // point coordinates are percentages of the shape's bounds
        int x1 = (int)(wx * aPos.getX() / 100D);
        // Example: bounds 200 by 50 with a point at x=25, y=100 give (50, 50). The int cast
        // truncates any fraction.
        int y1 = (int)(wy * aPos.getY() / 100D);
        int x2 = (int)(wx * bPos.getX() / 100D);
        int y2 = (int)(wy * bPos.getY() / 100D);
        return new GradientPaint(x1, y1, startPoint.getColor().getColor(), x2, y2, endPoint.getColor().getColor(), bar);
    }

    @Override
    public final Element writeTo(Node parent, Document doc)
    {
        Element elem = doc.createElement(getTagName());
        elem.setAttribute("bar", Boolean.toString(bar));
        elem.setAttribute("type", type);
        if(startPoint != null)
            startPoint.writeTo(elem, doc);
        if(endPoint != null)
            endPoint.writeTo(elem, doc);
        parent.appendChild(elem);
        return elem;
    }

    private boolean bar;
    private String type;
    protected GradientPoint startPoint;
    protected GradientPoint endPoint;
}
