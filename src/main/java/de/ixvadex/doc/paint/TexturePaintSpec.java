/*
 * Texture paint from a paint element of type texture: the w, h and src attributes name a tile size
 * and an image file under the configured textures directory. createPaint loads that image and
 * resizes it to the tile size times position. It returns a TexturePaint that tiles the image from
 * the origin. writeTo writes the four attributes back.
 */
package de.ixvadex.doc.paint;

import de.ixvadex.basic.ImageUtil;
import de.ixvadex.doc.ConfigRegistry;
import de.ixvadex.doc.PathConfig;

import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public final class TexturePaintSpec extends PaintSpec
{

    public TexturePaintSpec(Node node, String name)
    {
        type = name;
        NamedNodeMap nodeMap = node.getAttributes();
        Node attr = nodeMap.getNamedItem("w");
        // w, h and src are all required, and w and h must be integers.
        width = Integer.parseInt(attr.getNodeValue());
        attr = nodeMap.getNamedItem("h");
        height = Integer.parseInt(attr.getNodeValue());
        attr = nodeMap.getNamedItem("src");
        src = attr.getNodeValue();
    }

    @Override
    public final Paint createPaint(double position, Shape shape)
    {
        // Example: w=40, h=20 and position 1.5 give a 60 by 30 tile. The cast truncates any
        // fraction.
        int w = (int)(double)(position * (double)width);
        int h = (int)(double)(position * (double)height);
        Rectangle rect = new Rectangle(0, 0, w, h);
        // The image file is read again on every call.
        BufferedImage bi = ImageUtil.readImage((new StringBuilder()).append(documents.getDirTextures()).append(src).toString());
        BufferedImage odd = ImageUtil.resize(bi, w, h, true);
        bi.flush();
        return new TexturePaint(odd, rect);
    }

    @Override
    public final Element writeTo(Node parent, Document doc)
    {
        Element elem = doc.createElement(getTagName());
        elem.setAttribute("w", Integer.toString(width));
        elem.setAttribute("h", Integer.toString(height));
        elem.setAttribute("src", src);
        elem.setAttribute("type", type);
        parent.appendChild(elem);
        return elem;
    }

    static 
    {
        documents = ConfigRegistry.getInstance().getPathConfig();
    }

    private static PathConfig documents;
    private String src;
    private String type;
    private int width;
    private int height;
}
