/*
 * Keeps an element's geometry in a replaceable Bounds object and forwards position, size,
 * rotation, alpha and origin queries and changes to it. The setters for centre, size and rotation
 * then call markDirty with one code for each kind of change; setOrigin marks nothing.
 */
package de.ixvadex.geometry;

import de.ixvadex.canvas.elements.BlurFilter;
import de.ixvadex.canvas.geometry.Origin;

import org.w3c.dom.Node;

/**
 * Base class for elements whose dimensions are provided by a
 * {@link Bounds} object.
 */

public abstract class SizedElement extends BlurFilter implements Dimensioned
{
	/**
	 * Starts as a ShapeBase built around this element, so every constructor has geometry to
	 * delegate to before any replacement.
	 */
	private Bounds dimensions = new ShapeBase(this);

	public SizedElement()
	{
	}
	
	public SizedElement(Bounds dimensions)
	{
		this();
		
		setDimensions(dimensions);
	}
	
	public SizedElement(double centerX, double centerY, double width, double height, double rotation)
	{
		this();
		
		setGeometry(centerX, centerY, width, height, rotation);
	}

	public SizedElement(Node root)
	{
		this();
		
		// A null root leaves the default ShapeBase in place instead of parsing.
		if(root == null)
			return;
		
		setDimensions(getFactory().parse(root));
	}	
	
	@Override
	public final double getRotation()
	{
		return dimensions.getRotation();
	}
	
	@Override
	public double getHeight()
	{
		return dimensions.getHeight();
	}
	
	@Override
	public final double getAlpha()
	{
		return dimensions.getAlpha();
	}
	
	@Override
	public final Origin getOrigin()
	{
		return dimensions.getOrigin();
	}
	
	@Override
	public double getWidth2()
	{
		return dimensions.getWidth2();
	}
	
	@Override
	public final double getCenterX()
	{
		return dimensions.getCenterX();
	}

	@Override
	public final double getCenterY()
	{
		return dimensions.getCenterY();
	}
	
	@Override
	public final void setOrigin(Origin origin)
	{
		dimensions.setOrigin(origin);
	}
	
	@Override
	public final void setCenterX(double x)
	{
		dimensions.setCenterX(x);
		
		// Both centre setters mark code 11, so a change on either axis sets the same flag.
		markDirty(11);
	}

	@Override
	public final void setCenterY(double y)
	{
		dimensions.setCenterY(y);
		
		markDirty(11);
	}

	@Override
	public void setWidth(double width)
	{
		dimensions.setWidth(width);
		
		markDirty(12);
	}

	@Override
	public void setHeight(double height)
	{
		dimensions.setHeight(height);
		
		markDirty(12);
	}	
	
	@Override
	public final void setRotation(double rotation)
	{
		dimensions.setRotation(rotation);
		
		markDirty(13);
	}

	@Override
	public String toString()
	{
		return super.toString() + "\r\ndimensions provided by " + dimensions;
	}

	/**
	 * Replaces the geometry source and marks all three codes, because centre, size and rotation
	 * may all differ in the new object.
	 */
	public void setDimensions(Bounds dimensions)
	{
		this.dimensions = dimensions;
		
		markDirty(11);
		markDirty(13);
		markDirty(12);
	}	
}
