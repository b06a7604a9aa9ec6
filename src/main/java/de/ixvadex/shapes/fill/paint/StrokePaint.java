/*
 * Pairs a stroke with the paint and composite inherited from PaintHolder; the no-argument
 * constructor leaves the stroke null.
 */
package de.ixvadex.shapes.fill.paint;

import java.awt.Paint;
import java.awt.Stroke;

public final class StrokePaint extends PaintHolder implements CompositePaintSource
{
	private Stroke stroke;
	
	public StrokePaint(Stroke stroke, Paint paint)
	{
		this.stroke = stroke;
		
		setPaint(paint);
	}
	
	public StrokePaint()
	{
	}

	public final Stroke getStroke()
	{
		return stroke;
	}
}
