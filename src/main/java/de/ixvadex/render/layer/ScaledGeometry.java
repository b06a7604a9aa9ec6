package de.ixvadex.render.layer;

import de.ixvadex.canvas.items.Measurable;
import de.ixvadex.canvas.items.ScaledElement;
import de.ixvadex.canvas.items.ZoomableItem;
import de.ixvadex.geometry.Geometry;

/**
 * A ScaledGeometry is a geometry object that 
 * binds the zoom level and width and height of the underlying {@link ZoomableItem};
 * the new width, height is then computed from the given zoom factor
 */
final class ScaledGeometry extends Geometry
{
	private ZoomableItem layer;
	private GroupLayer group;
	/**
	 * Construct a new ScaledGeometry for the given group and item
	 * @param theGroup
	 * @param theLayer
	 */
	public ScaledGeometry(final GroupLayer theGroup, final ZoomableItem theLayer)
	{
		group = theGroup;
		layer = theLayer;
	}
	
	@Override
	public final double getWidth()
	{
		// Size and position are divided by getAngle2, so a value of 2 halves them; zero gives
		// infinity or NaN.
		return layer.getWidth() / layer.getAngle2();
	}
	
	@Override
	public final double getHeight()
	{
		return layer.getHeight() / layer.getAngle2();
	}
	
	@Override
	public final double getX()
	{
		// Position is the center relative to the group's position, also divided by getAngle2.
		return (layer.getCenterX() - group.getX2()) / layer.getAngle2();
	}
	
	@Override
	public final double getY()
	{
		return (layer.getCenterY() - group.getY2()) / layer.getAngle2();
	}
	
	@Override
	public final double getRotation()
	{
		return layer.getRotation();
	}

	@Override
	public final  ScaledElement createRenderer(Measurable host) 
	{
		return null;
	}
}
