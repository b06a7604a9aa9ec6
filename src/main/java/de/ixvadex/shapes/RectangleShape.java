/*
 * Builds an axis-aligned rectangle that fills a w by h box centred on (x, y), stored as level 0.
 */
package de.ixvadex.shapes;

import java.awt.Shape;
import java.awt.geom.Rectangle2D;

public final class RectangleShape extends ShapeBase {

	public RectangleShape(int level) {
		super(0);
	}

	@Override
	public final String describe() {
		return "Rechteck";
	}

	@Override
	public final Shape createShape(double w, double h, double x, double y) {
		w = w * .5;
		h = h * .5;

		// Same centring as the ellipse: h=20 and y=30 give a top of 20 and a height of 20.
		return new Rectangle2D.Double(x - w, y - h, w * 2, h * 2);
	}

}
