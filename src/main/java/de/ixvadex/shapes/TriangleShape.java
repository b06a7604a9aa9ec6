/*
 * Builds a triangle, stored as level 2, with its apex at the top centre and its base along the
 * bottom edge of a w by h box centred on (x, y).
 */
package de.ixvadex.shapes;

import java.awt.Shape;
import java.awt.geom.GeneralPath;

public final class TriangleShape extends ShapeBase {

	public TriangleShape(int level) {
		super(2);
	}

	@Override
	public final String describe() {
		return "Dreieck";
	}

	@Override
	public final Shape createShape(double w, double h, double x, double y) {
		GeneralPath triangle = new GeneralPath();
		// Float casts keep fractional coordinates, unlike the int casts used for the star.
		triangle.moveTo((float) x, (float) (y - h / 2.0));
		triangle.lineTo((float) (x - w / 2.0), (float) (y + h / 2.0));
		triangle.lineTo((float) (x + w / 2.0), (float) (y + h / 2.0));

		triangle.closePath();

		return triangle;
	}

}
