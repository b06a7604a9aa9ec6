/*
 * Frame made of stacked SubFrames read from a frame element's subframe children. draw paints them
 * in file order onto the same Graphics2D, so later subframes lie over earlier ones. Each subframe
 * sets the composite, paint and stroke before drawing either the shape itself or an outline
 * derived from it. serialize rebuilds a frame element with displayed_name, an id taken from the
 * level, and one subframe element per entry.
 */
package de.ixvadex.doc.paint;

import de.ixvadex.basic.DebugLog;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class LayeredFrame extends FrameBase
{

    public LayeredFrame(Node node, int id)
    {
        super(id);
        subframes = new ArrayList();
        NamedNodeMap attrs = node.getAttributes();
        Node name = attrs.getNamedItem("displayed_name");
        // displayed_name is required, and describe returns it as the frame's label.
        displayedName = name.getNodeValue();
        NodeList nl = node.getChildNodes();
        int length = nl.getLength();
        for(int i = 0; i < length; i++)
        {
            Node n = nl.item(i);
            String name1 = n.getNodeName();
            if(name1.equals("subframe"))
            {
                SubFrame sf = new SubFrame(n);
                subframes.add(sf);
            }
        }

    }

    @Override
    public final Element serialize(Node node, Document doc)
    {
        Element elem = doc.createElement("frame");
        elem.setAttribute("displayed_name", displayedName);
        // The id written is the level given to the constructor, which FrameRegistry takes from the
        // id attribute.
        elem.setAttribute("id", Integer.toString(getLevel().intValue()));
        int length = subframes.size();
        for(int i = 0; i < length; i++)
        {
            SubFrame sf = (SubFrame)subframes.get(i);
            if(sf != null)
            {
                Element sub = doc.createElement("subframe");
                // Alpha and duff are written from the parsed fields, so SubFrame rebuilds the
                // composite from them on reload.
                sub.setAttribute("alpha", Float.toString(sf.alpha));
                sub.setAttribute("duff", Integer.toString(sf.duff));
                if(sf.outline != null)
                    sf.outline.writeTo(sub, doc);
                if(sf.paint != null)
                    sf.paint.writeTo(sub, doc);
                if(sf.stroke != null)
                    sf.stroke.writeTo(sub, doc);
                elem.appendChild(sub);
            }
        }

        node.appendChild(elem);
        return elem;
    }

    @Override
    public final void draw(Graphics2D g2, Shape shape, double position)
    {
        int length = subframes.size();
        for(int i = 0; i < length; i++)
        {
            SubFrame sf = (SubFrame)subframes.get(i);
            // A subframe missing its paint, composite or stroke is logged and skipped, and the
            // rest still draw.
            if(sf.paint == null || sf.composite == null || sf.stroke == null)
            {
                DebugLog.log((new StringBuilder("cannot paint, objects undefined (fPaint):")).append(sf.paint).append(" (ac):").append(sf.composite).append(" (fStroke):").append(sf.stroke).toString(), 0, sf);
                continue;
            }
            // The composite, paint and stroke are overwritten for each subframe and not restored,
            // so the last subframe's settings stay on g2 after draw returns.
            g2.setComposite(sf.composite);
            g2.setPaint(sf.paint.createPaint(position, shape));
            g2.setStroke(sf.stroke.createStroke(position));
            // With an outline, the stroked line follows the outline built from the shape instead
            // of the shape itself.
            if(sf.outline != null)
                g2.draw(sf.outline.createOutline(position, shape));
            else
                g2.draw(shape);
        }

    }

    @Override
    public final String describe()
    {
        return displayedName;
    }

    private String displayedName;
    private ArrayList subframes;
}
