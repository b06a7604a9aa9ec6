package de.ixvadex.doc.page;

import de.ixvadex.basic.ImageUtil;
import de.ixvadex.canvas.items.Measurable;
import de.ixvadex.canvas.items.ScaledElement;
import de.ixvadex.doc.Validatable;
import de.ixvadex.geometry.Bounds;
import de.ixvadex.geometry.ShapeBase;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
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
	private BufferedImage image;

	public BackgroundItem(Node node)
	{
		super(node);
		// A node without attributes, or without "src", leaves path null, meaning no image.
		Node src = node.getAttributes() == null ? null : node.getAttributes().getNamedItem("src");
		path = src == null ? null : src.getNodeValue();
	}

	public BackgroundItem(BackgroundItem source)
	{
		super(source);
		// Only the path is taken over; the copy reads the file itself on its first paint.
		path = source.path;
	}

	public BackgroundItem(double centerX, double centerY, double width, double height, String path)
	{
		// Boxes built from numbers always have rotation 0.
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

	/** Draws the image file into the box on the canvas and in thumbnails. */
	@Override
	public ScaledElement createRenderer(Measurable host)
	{
		return new ScaledElement(this, host)
		{
			@Override
			public void paint(Graphics2D g2, int flags)
			{
				// The file is read on the first paint and then kept. While the read yields null,
				// it is tried again on every paint.
				if (image == null)
					image = ImageUtil.readImage(path);
				// The image is stretched over the axis-aligned bounding rectangle of the zoomed
				// shape, so a rotated box does not rotate the image.
				Rectangle box = getZoomedShape().getBounds();
				if (image != null)
					g2.drawImage(image, box.x, box.y, box.width, box.height, null);
			}

			// Events and refreshes are ignored; a loaded image is never read again.
			public void onEvent(Bounds source, int event)
			{
			}

			public void refresh(int flags)
			{
			}

			public void clearHandles()
			{
			}
		};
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
		// Only checks that the file exists, not that it can be read as an image.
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
		// The superclass writes the geometry. src is left out when path is null, which the node
		// constructor reads back as null.
		Element element = super.writeTo(parent, doc);
		if (path != null)
			element.setAttribute("src", path);
		return element;
	}
}
