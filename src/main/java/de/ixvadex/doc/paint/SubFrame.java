/*
 * One layer of a LayeredFrame: a composite rule and opacity from duff and alpha, plus the first
 * stroke, paint and outline children. These are held in package-private fields that LayeredFrame
 * reads directly.
 */
package de.ixvadex.doc.paint;

import java.awt.AlphaComposite;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class SubFrame
{

    public SubFrame(Node n)
    {
        NamedNodeMap sfm = null;
        sfm = n.getAttributes();
        Node duffAttr = sfm.getNamedItem("duff");
        duff = Integer.parseInt(duffAttr.getNodeValue());
        Node alphaAttr = sfm.getNamedItem("alpha");
        alpha = Float.parseFloat(alphaAttr.getNodeValue());
        // duff is passed as the AlphaComposite rule, and alpha must lie between 0.0 and 1.0, or
        // getInstance throws IllegalArgumentException.
        composite = AlphaComposite.getInstance(duff, alpha);
        NodeList nl = n.getChildNodes();
        int length = nl.getLength();
        for(int i = 0; i < length; i++)
        {
            Node c = nl.item(i);
            String name = c.getNodeName();
            // Each kind is taken from its first matching child, and the null checks skip later
            // duplicates.
            if(stroke == null && name.equals(DashStroke.typeName))
            {
                stroke = new DashStroke(c);
                continue;
            }
            if(paint == null && name.equals(PaintSpec.XML_NAME))
            {
                paint = (PaintSpec)new PaintSpec().parse(c);
                continue;
            }
            if(outline == null && name.equals(OutlineSpec.OUTLINE_TAG))
                outline = new OutlineSpec(c);
        }

    }

    OutlineSpec outline;
    PaintSpec paint;
    AlphaComposite composite;
    float alpha;
    int duff;
    DashStroke stroke;
}
