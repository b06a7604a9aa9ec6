package de.ixvadex.geometry;

import de.ixvadex.canvas.geometry.Origin;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Base of computed bounds. The values are stored here, and every getter reads the next one down
 * the chain, so a subclass overrides whichever name it computes:
 * centre x: getX3 -> getCenterX -> getX -> getOriginX; width: getWidth2 -> getWidth ->
 * getScaledWidth -> getExtent (height likewise through getSize); rotation: getAngle (radians)
 * -> getRotation (degrees).
 */
public abstract class GeometryBase implements Bounds
{
	private double		centerX;
	private double		centerY;
	private double		width;
	private double		height;
	private double		rotation;
	/**
	 * Fully opaque until setAlpha changes it, which only subclasses and this package can do.
	 */
	private double		alpha	= 1.0;
	private Origin		origin;
	private Bounds		parent;
	private de.ixvadex.shapes.ShapeBase	attributes;

	protected GeometryBase()
	{
	}

	protected GeometryBase(Bounds parent)
	{
		this.parent = parent;
	}

	/**
	 * Base of the centre-x chain; overriding it moves every getter above, getCenter, the shapes
	 * and what is written.
	 */
	public double getOriginX()
	{
		return centerX;
	}

	public double getOriginY()
	{
		return centerY;
	}

	public double getX()
	{
		return getOriginX();
	}

	public double getY()
	{
		return getOriginY();
	}

	public double getCenterX()
	{
		return getX();
	}

	public double getCenterY()
	{
		return getY();
	}

	public double getX3()
	{
		return getCenterX();
	}

	public double getY3()
	{
		return getCenterY();
	}

	/**
	 * Base of the width chain; getShape, getShape2 and ShapeBase.writeTo read the width through
	 * getWidth.
	 */
	public double getExtent()
	{
		return width;
	}

	public double getSize()
	{
		return height;
	}

	public double getScaledWidth()
	{
		return getExtent();
	}

	public double getScaledHeight()
	{
		return getSize();
	}

	public double getWidth()
	{
		return getScaledWidth();
	}

	public double getHeight()
	{
		return getScaledHeight();
	}

	public double getWidth2()
	{
		return getWidth();
	}

	public double getRotation()
	{
		return rotation;
	}

	/**
	 * Overrides of getRotation change this too; for example, 90 degrees gives about 1.5708.
	 */
	public double getAngle()
	{
		return Math.toRadians(getRotation());
	}

	public double getAlpha()
	{
		return alpha;
	}

	public Origin getOrigin()
	{
		return origin;
	}

	public Bounds getParent()
	{
		return parent;
	}

	public Bounds getBounds()
	{
		return this;
	}

	public de.ixvadex.shapes.ShapeBase getAttributes()
	{
		return attributes;
	}

	/**
	 * A new point on each call; changing it does not move these bounds.
	 */
	public final Point2D.Double getCenter()
	{
		return new Point2D.Double(getX3(), getY3());
	}

	/**
	 * The rectangle of width x height around (getX3, getY3), not rotated.
	 */
	public Shape getBaseShape()
	{
		double w = getWidth();
		double h = getHeight();
		// Example: centre (10, 20) and size 4 x 6 give the rectangle from (8, 17) to (12, 23).
		return new Rectangle2D.Double(getX3() - w * 0.5, getY3() - h * 0.5, w, h);
	}

	/**
	 * The base shape turned by getAngle about its centre.
	 */
	public Shape getShape()
	{
		Shape rect = getBaseShape();
		double angle = getAngle();
		// Only an exact 0 skips the transform; 360 degrees still goes through a rotation.
		if (angle == 0.0)
			return rect;
		return AffineTransform.getRotateInstance(angle, getX3(), getY3()).createTransformedShape(rect);
	}

	/**
	 * The mask shape set by addChild, sized and turned like getShape; without one it is getShape.
	 */
	public Shape getShape2()
	{
		de.ixvadex.shapes.ShapeBase mask = getAttributes();
		if (mask == null)
			return getShape();

		double x = getX3();
		double y = getY3();
		// The mask is built at the unrotated size and centre, then turned like getShape.
		Shape shape = mask.createShape(getWidth(), getHeight(), x, y);
		double angle = getAngle();
		if (angle == 0.0)
			return shape;
		return AffineTransform.getRotateInstance(angle, x, y).createTransformedShape(shape);
	}

	public Shape getOutline()
	{
		return getShape2();
	}

	public void setCenterX(double x)
	{
		centerX = x;
	}

	public void setCenterY(double y)
	{
		centerY = y;
	}

	public void setX(double x)
	{
		setCenterX(x);
	}

	public void setY(double y)
	{
		setCenterY(y);
	}

	public void setPosition(double x, double y)
	{
		setCenterX(x);
		setCenterY(y);
	}

	public void setCenter(Point2D.Double center)
	{
		// A null point fails with a NullPointerException.
		setPosition(center.x, center.y);
	}

	/**
	 * Unlike the Point2D variant, this does not go through setPosition.
	 */
	public void setCenter(double x, double y)
	{
		setCenterX(x);
		setCenterY(y);
	}

	public void setWidth(double width)
	{
		this.width = width;
	}

	public void setHeight(double height)
	{
		this.height = height;
	}

	public void setRotation(double rotation)
	{
		this.rotation = rotation;
	}

	/**
	 * Sets centre, size and rotation through the single setters (not setPosition), so subclasses
	 * see every change.
	 */
	public void setGeometry(double centerX, double centerY, double width, double height, double rotation)
	{
		setCenterX(centerX);
		setCenterY(centerY);
		setWidth(width);
		setHeight(height);
		setRotation(rotation);
	}

	public void setOrigin(Origin origin)
	{
		this.origin = origin;
	}

	protected void setAlpha(double alpha)
	{
		this.alpha = alpha;
	}

	/**
	 * Reads through getCenterX, so a computed centre is the starting point; for example, 10 moved
	 * by 5 gives 15.
	 */
	public void moveBy(double dx, double dy)
	{
		setCenterX(getCenterX() + dx);
		setCenterY(getCenterY() + dy);
	}

	/**
	 * Puts the centre at x (LayerBase centres itself on each resize, and GroupLayer resizes its
	 * children twice: the place must not add up).
	 */
	public void moveX(double x)
	{
		setCenterX(x);
	}

	public void moveY(double y)
	{
		setCenterY(y);
	}

	public void resizeWidth(double width)
	{
		setWidth(width);
	}

	public void resizeHeight(double height)
	{
		setHeight(height);
	}

	/**
	 * Sets the mask shape that getShape2 and getOutline use.
	 */
	public void addChild(de.ixvadex.shapes.ShapeBase shape)
	{
		// Null removes the mask, so getShape2 falls back to getShape.
		attributes = shape;
	}

	/**
	 * A fixed copy of the current values; later changes to this geometry do not reach it.
	 */
	public Bounds copy()
	{
		// Always a ShapeBase, whatever the subclass; computed values are frozen as they read now.
		ShapeBase copy = new ShapeBase(getParent());
		copy.setGeometry(getCenterX(), getCenterY(), getWidth(), getHeight(), getRotation());
		copy.setAlpha(getAlpha());
		copy.setOrigin(getOrigin());
		// The mask and origin objects are shared with the copy, not duplicated.
		copy.addChild(getAttributes());
		return copy;
	}

	@Override
	public String toString()
	{
		// Reads through the getters, so computed values are what is printed.
		return getClass().getName() + "[x=" + getCenterX() + ",y=" + getCenterY() + ",w=" + getWidth()
				+ ",h=" + getHeight() + ",r=" + getRotation() + "]";
	}
}
