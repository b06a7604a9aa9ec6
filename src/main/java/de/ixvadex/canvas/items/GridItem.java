/*
 * Renders a grid model as zoomed horizontal and vertical lines spanning the element's width and
 * height, drawn only when the paint flags ask for it and the model's snap flag is on.
 */
package de.ixvadex.canvas.items;

import de.ixvadex.geometry.Bounds;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;

public final class GridItem extends ScaledElement {
	private GridModel style;

	public GridItem(GridModel result, Bounds master, Measurable bounds) {
		super(master, bounds);
		style = result;
	}

	public final void paint(Graphics2D g, int flags) {
		// only drawn when bit 8 is set
		if ((flags & 8) == 0)
			return;
		// Grid visibility follows the snap flag, so turning snapping off also hides the grid.
		if (!style.snap)
			return;

		g.setPaint(style.color);
		g.setStroke(style.stroke);
		Shape grid = getZoomedShape();
		g.draw(grid);
	}

	public final Shape getZoomedShape() {
		// Line spacing in zoomed units; the counter c caps each loop alongside i, e.g. h 100 and z
		// 30 give c = round(3.33 + 0.5) = 4 lines at 0, 30, 60 and 90.
		double z = style.spacing * zoom;

		GeneralPath gp1 = new GeneralPath();

		double h = getHeight();
		double w = getWidth();
		double i = 0;

		for (int ir = 0, c = (int) Math.round(h / z + 0.5); i < h && ir < c;
				ir++, i += z) {
			Line2D line5 = new Line2D.Double(0.0, i, w, i);
			gp1.append(line5, false);
		}

		i = 0.0;

		for (int ir = 0, c = (int) Math.round(w / z + 0.5); i < w && ir < c;
				ir++, i += z) {
			Line2D line5 = new Line2D.Double(i, 0.0, i, h);
			gp1.append(line5, false);
		}
		return gp1;
	}

	public final void refresh(int t) {
	}

	public final void onEvent(Bounds bounds, int t) {
	}

	public final void clearHandles() {
	}
}
