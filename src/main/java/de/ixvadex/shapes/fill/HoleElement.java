package de.ixvadex.shapes.fill;

import de.ixvadex.geometry.Bounds;

import java.awt.Shape;
import java.awt.geom.Area;

public final class HoleElement extends PaintElement
{
	private Bounds cutter;

	public HoleElement(Bounds element)
	{
		super(element);
	}
	
	public final void setCutter(Bounds cutter)
	{
		this.cutter = cutter;
	}

	/**
	 * Returns the outline of this element with the cutter's outline subtracted; the cutter must be
	 * set first, or this call fails on null.
	 */
	@Override
	public final Shape getOutline()
	{
		Shape inner, outer;
		
		/* The outline of this element */
		inner = super.getOutline();
		
		/* Create the area object */
		Area area = new Area(inner);
		
		/* Cut the outline of the cutter out of it */
		outer = cutter.getOutline();
		
		area.subtract(new Area(outer));
		
		return area;
	}
}
