package de.ixvadex.geometry;

import de.ixvadex.canvas.geometry.Origin;

import java.awt.Shape;
import java.awt.geom.Point2D;

/**
 * A rotated rectangle given by its centre, its size and its rotation (in degrees; getAngle gives
 * the same rotation in radians), with the AWT shape it covers.
 */
public interface Bounds
{
	public double getCenterX();
	public double getCenterY();

	/* The centre again, under the names the renderers use */
	public double getX3();
	public double getY3();

	public double getWidth();
	/**
	 * In GeometryBase getWidth2 gives getWidth; there is no matching height getter.
	 */
	public double getWidth2();
	public double getHeight();

	/* Rotation in degrees, and the same rotation in radians */
	public double getRotation();
	public double getAngle();

	/**
	 * Opacity; GeometryBase starts it at 1.0, and its copies keep it.
	 */
	public double getAlpha();

	public Point2D.Double getCenter();

	/* The rotated rectangle, and the outline of the element's mask shape */
	public Shape getShape();
	public Shape getShape2();
	public Shape getOutline();

	public Origin getOrigin();
	public Bounds getParent();
	public de.ixvadex.shapes.ShapeBase getAttributes();

	/**
	 * In GeometryBase setX and setY set the centre, not a corner.
	 */
	public void setX(double x);
	public void setY(double y);
	public void setCenterX(double x);
	public void setCenterY(double y);
	public void setCenter(Point2D.Double center);
	public void setCenter(double x, double y);
	public void setPosition(double x, double y);
	public void setWidth(double width);
	public void setHeight(double height);
	public void setRotation(double rotation);
	public void setGeometry(double centerX, double centerY, double width, double height, double rotation);
	public void setOrigin(Origin origin);

	/**
	 * Adds the offsets to the current centre.
	 */
	public void moveBy(double dx, double dy);
	public void resizeWidth(double width);
	public void resizeHeight(double height);

	/**
	 * In GeometryBase this replaces the single mask shape rather than adding to a list.
	 */
	public void addChild(de.ixvadex.shapes.ShapeBase shape);

	/**
	 * Independent bounds with the same values.
	 */
	public Bounds copy();
}
