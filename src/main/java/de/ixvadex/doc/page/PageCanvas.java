package de.ixvadex.doc.page;

import de.ixvadex.canvas.items.Measurable;
import de.ixvadex.canvas.items.ScaledElement;
import de.ixvadex.geometry.Bounds;
import de.ixvadex.shapes.fill.PaintElement;

import java.awt.geom.Rectangle2D;

/**
 * A painted area of a page that is not part of the book (e.g. the unused half of the first page);
 * its renderer only draws when the canvas asks for such areas (flag 0x1000).
 */
public class PageCanvas extends PaintElement implements PageItem
{
	public PageCanvas(Bounds area)
	{
		super(area);
	}

	@Override
	public ScaledElement createRenderer(Measurable measurable)
	{
		// The canvas is passed both as the shape the filter draws and as the item it checks, so
		// one object decides both the shape and whether drawing happens.
		return new FlagFilter(this, this, measurable);
	}

	public final boolean containsPoint(double x, double y)
	{
		// Hit testing uses the painted shape itself, not its bounding rectangle.
		return getShape().contains(x, y);
	}

	public boolean intersects(Rectangle2D rect)
	{
		return getShape().intersects(rect);
	}
}
