package de.ixvadex.canvas.geometry;

import de.ixvadex.geometry.Bounds;

import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

/**
 * Finds the point on the sides of a rotated bounds rectangle that lies closest to a given bounds'
 * centre.
 */
public final class SideLocator
{
	/**
	 * Static methods only.
	 */
	private SideLocator()
	{
	}

	/**
	 * Projects the centre of the handle onto each of the four sides of the rectangle and returns
	 * the nearest of the projected points.
	 */
	public static Point2D.Double locate(Bounds handle, Bounds rect)
	{
		double px = handle.getCenterX();
		double py = handle.getCenterY();

		double cx = rect.getCenterX();
		double cy = rect.getCenterY();
		double hw = rect.getWidth() * 0.5;
		double hh = rect.getHeight() * 0.5;
		// The angle is in radians, and the rotation is about the rectangle's centre.
		double cos = Math.cos(rect.getAngle());
		double sin = Math.sin(rect.getAngle());

		// corners in the order top left, top right, bottom right, bottom left
		double[][] local = { { -hw, -hh }, { hw, -hh }, { hw, hh }, { -hw, hh } };
		Point2D.Double[] corners = new Point2D.Double[4];
		for (int i = 0; i < 4; i++)
		{
			double x = local[i][0];
			double y = local[i][1];
			// With angle 0, the first corner is (cx - hw, cy - hh).
			corners[i] = new Point2D.Double(cx + x * cos - y * sin, cy + x * sin + y * cos);
		}

		Point2D.Double best = null;
		double bestDistance = Double.MAX_VALUE;
		for (int i = 0; i < 4; i++)
		{
			Point2D.Double a = corners[i];
			Point2D.Double b = corners[(i + 1) % 4];
			Point2D.Double p = project(a, b, px, py);
			// The side with the smallest squared distance wins. Strict < keeps the earlier side on
			// ties, starting with the top.
			double d = Line2D.ptSegDistSq(a.x, a.y, b.x, b.y, px, py);
			if (d < bestDistance)
			{
				bestDistance = d;
				best = p;
			}
		}
		return best;
	}

	private static Point2D.Double project(Point2D.Double a, Point2D.Double b, double px, double py)
	{
		double dx = b.x - a.x;
		double dy = b.y - a.y;
		double len = dx * dx + dy * dy;
		// On a zero-length side, the start corner is returned.
		if (len == 0.0)
			return new Point2D.Double(a.x, a.y);
		double t = ((px - a.x) * dx + (py - a.y) * dy) / len;
		// t is clamped so the point stays on the side. For example, t 1.4 becomes 1, the end
		// corner.
		t = Math.max(0.0, Math.min(1.0, t));
		return new Point2D.Double(a.x + t * dx, a.y + t * dy);
	}
}
