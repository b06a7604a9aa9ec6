/*
 * Supplies the zoom factor, the bounds reference and a zoomed shape made by scaling getShape2
 * about the origin; getAngle2 returns the zoom.
 */
package de.ixvadex.canvas.items;

import de.ixvadex.geometry.GeometryBase;

import java.awt.Shape;
import java.awt.geom.AffineTransform;

public abstract class ZoomableBase extends GeometryBase 
		implements ZoomableItem {
	public double zoom;
	private Measurable bounds;

	public final void setBounds(Measurable bounds) {
		this.bounds = bounds;
	}

	public final Measurable getBounds2() { return bounds;}

	public void setZoom(double d) {
		zoom = d;
	}

	public final double getAngle2() { return zoom;}

	public final boolean containsPoint(double x, double y) {
		Shape shape = getZoomedShape();
		if (shape == null) return false;
		return shape.contains(x, y);
	}

	public Shape getZoomedShape() {
		Shape shape = getShape2();
		// Zoom 0 or below yields no shape, so containsPoint then reports false for every point.
		if (zoom <= 0.0)
			return null;
		return AffineTransform.getScaleInstance(zoom, zoom).createTransformedShape(shape);
	}
}
