/*
 * Common base for the shape types, identified only by their level. Subclasses give a display name
 * and build an AWT Shape for a centred box. The same level number is used as the drag-and-drop
 * text and as the id attribute when the shape is written to XML.
 */
package de.ixvadex.shapes;

import de.ixvadex.basic.Leveled;
import de.ixvadex.basic.dnd.TextTransferable;
import de.ixvadex.basic.xml.XmlWritable;

import java.awt.Shape;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class ShapeBase extends Leveled implements TextTransferable, XmlWritable {

    public final String getContent() {
        // A fixed marker followed by the level number, e.g. level 2 ends in ">>2".
        return "2354224256236>>" + getLevel();
    }

	protected ShapeBase(int level) {
		super(level);
	}

    public final String getTagName() {
        return "shape";
    }

	@Override
	public abstract String describe();
	public abstract Shape createShape(double w, double h, double x, double y);

    /**
     * Adds a new "shape" element under parent, carrying only the level as its id, and returns that
     * element so the caller can extend it.
     */
    public final Element writeTo(Node parent, Document doc) {
         ShapeBase shape = this;
         Element element = doc.createElement("shape");

         element.setAttribute("id", String.valueOf(shape.getLevel()));

         parent.appendChild(element);

         return(element);
     }

}
