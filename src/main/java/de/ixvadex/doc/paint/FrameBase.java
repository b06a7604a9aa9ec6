/*
 * Common base for frames: a Leveled item whose level serves as the frame id, which can be drawn
 * around a shape and serialized to XML, and whose drag-and-drop text is a fixed prefix followed by
 * that level.
 */
package de.ixvadex.doc.paint;

import de.ixvadex.basic.Leveled;
import de.ixvadex.basic.dnd.TextTransferable;

import java.awt.Graphics2D;
import java.awt.Shape;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class FrameBase extends Leveled
    implements TextTransferable
{

    protected FrameBase(int id)
    {
        super(id);
    }

    public final String getContent()
    {
        return (new StringBuilder("23562362613789346>>")).append(getLevel()).toString();
    }

    public abstract Element serialize(Node node, Document document);

    public abstract void draw(Graphics2D graphics2d, Shape shape, double d);
}
