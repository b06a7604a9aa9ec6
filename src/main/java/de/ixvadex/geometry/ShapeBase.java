package de.ixvadex.geometry;

import de.ixvadex.canvas.items.Measurable;
import de.ixvadex.canvas.items.ScaledElement;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Bounds holding their own values: centre, size and rotation, read from and written to XML as the
 * attributes x, y, w, h and r of one element.
 */
public class ShapeBase extends Geometry
{
	/**
	 * All values start at 0 and alpha at 1.0, with no parent.
	 */
	public ShapeBase()
	{
	}

	/**
	 * Empty bounds (all values 0) belonging to the given parent.
	 */
	public ShapeBase(Bounds parent)
	{
		super(parent);
	}

	/**
	 * Values are read through the source's getters; the mask and origin objects are shared.
	 */
	public ShapeBase(ShapeBase source)
	{
		super(source.getParent());
		setGeometry(source.getCenterX(), source.getCenterY(), source.getWidth(), source.getHeight(),
				source.getRotation());
		setAlpha(source.getAlpha());
		setOrigin(source.getOrigin());
		addChild(source.getAttributes());
	}

	/**
	 * Reads the attributes x, y, w, h and r of the node; a missing attribute leaves its value 0.
	 */
	public ShapeBase(Node node)
	{
		// The node must not be null; a node without an attribute map gives all zeros, with no
		// parent and alpha 1.0.
		NamedNodeMap atts = node.getAttributes();
		setGeometry(read(atts, "x"), read(atts, "y"), read(atts, "w"), read(atts, "h"), read(atts, "r"));
	}

	private static double read(NamedNodeMap atts, String name)
	{
		if (atts == null)
			return 0.0;
		Node n = atts.getNamedItem(name);
		if (n == null)
			return 0.0;
		// Text that is not a number throws NumberFormatException; "NaN" and "Infinity" are
		// accepted.
		return Double.parseDouble(n.getNodeValue());
	}

	/**
	 * Subclasses may override this to change the element name that writeTo uses.
	 */
	public String getTagName()
	{
		return "bounds";
	}

	/**
	 * Appends an element named by getTagName, carrying the values, to the parent.
	 */
	public Element writeTo(Node parent, Document doc)
	{
		Element element = doc.createElement(getTagName());
		// Written through the getters, so computed values are what is saved; alpha, origin and
		// mask are not written.
		element.setAttribute("x", Double.toString(getCenterX()));
		element.setAttribute("y", Double.toString(getCenterY()));
		element.setAttribute("w", Double.toString(getWidth()));
		element.setAttribute("h", Double.toString(getHeight()));
		element.setAttribute("r", Double.toString(getRotation()));
		parent.appendChild(element);
		return element;
	}

	@Override
	public ScaledElement createRenderer(Measurable host)
	{
		return new BoundsOutline(this, host);
	}

	@Override
	public Bounds copy()
	{
		return new ShapeBase(this);
	}
}
