package de.ixvadex.basic;

import java.awt.geom.Point2D;

/**
 * Collection of simple geometry utilities
 */
public final class GeometryUtils {

	/**
	 * Berechnet einen Winkel zwischen begin und end, der zwischen 0 und 360 liegt.
	 * 
	 * @param begin Startpunkt
	 * @param end Endpunkt
	 * @return double
	 */
	public static double angleBetween(Point2D begin, Point2D end) {

		// Calculate distance between the points.
		double distance = begin.distance( end );

		// Coincident points give 0 instead of dividing by zero.
		if( distance == 0 ) {
			return 0;
		}

		double deltaX = end.getX() - begin.getX();
		double deltaY = end.getY() - begin.getY();

		// Determine the angle in radians.
		double angle = Math.acos( deltaX / distance );

		// Calculate angle in degree.
		angle = Math.toDegrees( angle );

		// negative y: angle above 180 degrees
		if( deltaY < 0 ) {
			// Result lies in [0, 360); 360 itself cannot occur since deltaY < 0 excludes angle 0.
			angle = 360 - angle;
		}

		return angle;
	}

	/**
	 * Solve the angle for a point pt.
	 * see angleBetween(Point)
	 * @param x X-coordinate for the corner of the triangle
	 * @param y Y-coordinate for the corner of the triangle
	 * @return angle
	 */
	public static double angleOf(double x, double y) {
		return angleBetween(new Point2D.Double(0, 0), new Point2D.Double(x, y));
	}

    /**
     * Gets the x location for a distance/angle
     * @param length The distance from the center to the corner
     * @param angle The angle in degrees
     * @return the polar x for the distance/angle
     */
    public static double projectX(double length, double angle) {
        angle = Math.toRadians(angle);
        return (length * Math.cos(angle));
    }

    /**
     * Gets the y location for a distance/angle
     * @param length The distance from the center to the corner
     * @param angle The angle in degrees
     * @return the polar y for the distance/angle
     */
    public static double projectY(double length, double angle) {
        angle = Math.toRadians(angle);
        return (length * Math.sin(angle));
    }
}
