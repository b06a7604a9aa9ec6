/*
 * Builds a rounded rectangle that fills a w by h box centred on (x, y), stored as level 3.
 */
package de.ixvadex.shapes;

import java.awt.Shape;
import java.awt.geom.RoundRectangle2D;

public final class RoundedRectangleShape extends ShapeBase {

	public RoundedRectangleShape(int level) {
		super(3);
	}

	@Override
	public final String describe() {
		return "Abgerundet";
	}

	@Override
	public final Shape createShape(double w, double h, double x, double y) {
		w = w * .5;
		h = h * .5;

		// The arc sizes are half the box, so each corner curve spans a quarter of the width and of
		// the height.
		return new RoundRectangle2D.Double(x - w, y - h, w * 2, h * 2, w, h);
	}

}
