/*
 * Keeps a mutable paint and composite pair for drawing; the no-argument constructor leaves both
 * unset.
 */
package de.ixvadex.shapes.fill.paint;

import java.awt.Composite;
import java.awt.Paint;

public class PaintHolder implements PaintSource
{
	private Paint paint;
	/**
	 * Stays null unless setComposite is called.
	 */
	private Composite composite;
	
	public PaintHolder(Paint paint)
	{
		this.paint = paint;
	}
	
	public PaintHolder()
	{
	}

	public final Paint getPaint()
	{
		return paint;
	}
	
	public final void setPaint(Paint paint)
	{
		this.paint = paint;
	}

	public final Composite getComposite()
	{
		return composite;
	}

	public final void setComposite(Composite composite)
	{
		this.composite = composite;
	}
}
