/*
 * Reads a picture description from a "content" XML node into a PictureContent. The attributes id
 * and prea are required, while src and fitin are optional. Child nodes pf, frame, shape and cr
 * become overlays, a frame filter, a mask and a preview, in document order. A src value is applied
 * and its cache opened before any child node is read.
 */
package de.ixvadex.doc.pagecontent.image;

import de.ixvadex.shapes.ShapeRegistry;
import de.ixvadex.doc.shapes.TransformedShape;
import de.ixvadex.doc.paint.LayeredFrame;
import de.ixvadex.doc.filters.FilterChain;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Builds a PictureContent from a "content" XML node and its child nodes.
 */
public final class ContentParser
{
    public static PictureContent parseContent(Node root, PicturePage parent)
    {
        NamedNodeMap atts;
        PictureContent res;
        Node n;
        // A missing id or prea makes getNamedItem return null and fails with a
        // NullPointerException; a non-numeric value fails with NumberFormatException.
        int id = Integer.parseInt((atts = root.getAttributes()).getNamedItem("id").getNodeValue());
        res = new PictureContent(parent, id);
        if((n = atts.getNamedItem("src")) != null)
        {
            String s;
            if((s = n.getNodeValue()) != null)
            {
                res.sourcePath = s;
                // The cache is opened as soon as the path is known, before position, fit and child
                // nodes are set.
                res.openCache(false);
            }
        }
        res.setPosition(Integer.parseInt(atts.getNamedItem("prea").getNodeValue()));
        if((n = atts.getNamedItem("fitin")) != null)
        {
            res.setFitIn(Boolean.parseBoolean(n.getNodeValue()));
        }
        NodeList childList;
        if((childList = root.getChildNodes()) == null)
        {
            return res;
        }
        int count;
        int i;
        Node current;
        count = childList.getLength();
        // Children with any other name, including text and whitespace nodes, are skipped.
        for(i = 0; i < count; i++)
        {
            current = childList.item(i);
            String name = current.getNodeName();
            if("pf".equals(name))
            {
                res.setOverlays(new FilterChain(current, res));
            } else
            if("frame".equals(name))
            {
                // frame and shape nodes without attributes or without an id are skipped instead of
                // failing; a non-numeric id still throws.
                if((atts = current.getAttributes()) == null || (n = atts.getNamedItem("id")) == null)
                {
                    continue;
                }
                int fid = Integer.parseInt(n.getNodeValue());
                res.setFilter(new LayeredFrame(current, fid));
            } else
            if("shape".equals(name))
            {
                if((atts = current.getAttributes()) == null || (n = atts.getNamedItem("id")) == null)
                {
                    continue;
                }
                int fid = Integer.parseInt(n.getNodeValue());
                // The mask is looked up in ShapeRegistry by its numeric id rather than read from
                // the node.
                res.setMask(ShapeRegistry.getShape(fid));
            } else
            if("cr".equals(name))
            {
                // The preview is built against the content's image source as it stands at this
                // point in parsing.
                res.setPreview(new TransformedShape(current, res.getImageSource()));
            }
        }
        return res;
    }
}
