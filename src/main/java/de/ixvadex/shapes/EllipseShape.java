/*
 * Builds an ellipse that fills a w by h box centred on (x, y); the constructor always passes level
 * 1 to the base.
 */
package de.ixvadex.shapes;

import java.awt.Shape;
import java.awt.geom.Ellipse2D;

public final class EllipseShape extends ShapeBase
{

	public EllipseShape(int level)
	{
		super(1);
	}

	@Override
	public final String describe()
	{
		return "Ellipse";
	}

	@Override
	public final Shape createShape(double w, double h, double x, double y)
	{
		w = w * .5;
		h = h * .5;

		// Half sizes give the top-left corner: w=10 and x=50 give a left edge of 45 and a width of
		// 10.
		return new Ellipse2D.Double(x - w, y - h, w * 2, h * 2);
	}
}
