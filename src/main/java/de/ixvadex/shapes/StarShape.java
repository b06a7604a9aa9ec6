/*
 * Builds a five-pointed star, stored as level 4, as one closed path through five points spread
 * around (x, y).
 */
package de.ixvadex.shapes;

import java.awt.Shape;
import java.awt.geom.GeneralPath;

public final class StarShape extends ShapeBase {

	public StarShape(int level) {
		super(4);
	}

	@Override
	public final String describe() {
		return "Stern";
	}

	@Override
	public final Shape createShape(double w, double h, double x, double y) {
		// Non-zero winding fills the inner pentagon where the lines cross, so the star is drawn
		// solid.
		GeneralPath star = new GeneralPath(GeneralPath.WIND_NON_ZERO);
		// The int casts snap points to whole units: w=h=100 at (0,0) gives (-48,-12), (48,-12),
		// (-30,40), (0,-50) and (30,40).
		star.moveTo((int) (x - w * 0.48), (int) (y - h / 8.0)); // Anfangspunkt
		star.lineTo((int) (x + w * 0.48), (int) (y - h / 8.0)); // Linie nach rechts
		star.lineTo((int) (x - w * 0.30), (int) (y + h * 0.40)); // Linie nach unten
		star.lineTo((int) (x), (int) (y - h / 2.0)); // Linie zur Spitze hoch
		star.lineTo((int) (x + w * 0.30), (int) (y + h * 0.40)); // Linie nach unten
		star.closePath();

		return star;
	}

}
