package de.ixvadex.doc.page;

import de.ixvadex.doc.Validatable;
import de.ixvadex.geometry.Bounds;
import de.ixvadex.geometry.ShapeBase;

import java.awt.geom.Rectangle2D;
import java.io.File;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A background image of a page: the box it covers and the path of the image file, written as a
 * "background" element with the attributes x, y, w, h, r and src.
 */
public class BackgroundItem extends ShapeBase implements PageItem, Validatable
{
	protected String path;

	public BackgroundItem(Node node)
	{
		super(node);
		Node src = node.getAttributes() == null ? null : node.getAttributes().getNamedItem("src");
		path = src == null ? null : src.getNodeValue();
	}

	public BackgroundItem(BackgroundItem source)
	{
		super(source);
		path = source.path;
	}

	public BackgroundItem(double centerX, double centerY, double width, double height, String path)
	{
		setGeometry(centerX, centerY, width, height, 0.0);
		this.path = path;
	}

	public final String getPath()
	{
		return path;
	}

	/** Takes over centre, size and rotation of the given area. */
	public final void setShape(Bounds area)
	{
		setGeometry(area.getCenterX(), area.getCenterY(), area.getWidth(), area.getHeight(),
				area.getRotation());
	}

	public final void setLocation(double x, double y)
	{
		setPosition(x, y);
	}

	@Override
	public BackgroundItem copy()
	{
		return new BackgroundItem(this);
	}

	public boolean intersects(Rectangle2D rect)
	{
		return getShape().intersects(rect);
	}

	/** Valid while the image file exists (or no image is set). */
	public boolean isValid()
	{
		return path == null || new File(path).exists();
	}

	@Override
	public String getTagName()
	{
		return "background";
	}

	@Override
	public Element writeTo(Node parent, Document doc)
	{
		Element element = super.writeTo(parent, doc);
		if (path != null)
			element.setAttribute("src", path);
		return element;
	}
}
