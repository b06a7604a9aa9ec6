/*
 * Frame that draws nothing and serializes to null; FrameRegistry stores it under key 0 as the
 * no-frame choice, and its level is 0 whatever id is passed.
 */
package de.ixvadex.doc.paint;

import java.awt.Graphics2D;
import java.awt.Shape;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class EmptyFrame extends FrameBase
{

    public EmptyFrame(int id)
    {
        super(0);
    }

    @Override
    public final String describe()
    {
        return "ohne";
    }

    @Override
    public final void draw(Graphics2D graphics2d, Shape shape, double d)
    {
    }

    @Override
    public final Element serialize(Node node, Document document)
    {
        return null;
    }
}
