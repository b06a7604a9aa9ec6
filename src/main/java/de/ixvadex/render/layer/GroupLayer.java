package de.ixvadex.render.layer;

import de.ixvadex.canvas.items.ZoomableItem;
import de.ixvadex.geometry.Geometry;

import java.awt.Graphics2D;

/**
 * Layer that hands painting, moving and resizing straight to its children without its own
 * transform or alpha.
 */
public final class GroupLayer extends LayerBase implements ZoomableItem
{
	private final Geometry		geometry;
	
	/**
	 * Create a new GroupLayer with a scaled geometry based on this layer,
	 * and the given name.
	 * @param theName
	 */
	public GroupLayer(final String theName)
	{
		// The geometry reads this group's own size, center and position.
		geometry = new ScaledGeometry(this, this);
		setName(theName);
	}
	
	@Override
	public final void resizeWidth(final double width)
	{
		// The group resizes first, then every child gets the same width, so nested layers may be
		// resized twice.
		super.resizeWidth(width);
		
		for (final Object child2 : children)
		{
			final ZoomableItem child = (ZoomableItem) child2;
			child.resizeWidth(width);
		}
	}
	
	@Override
	public final void resizeHeight(final double height)
	{
		super.resizeHeight(height);
		
		for (final Object child2 : children)
		{
			final ZoomableItem child = (ZoomableItem) child2;
			child.resizeHeight(height);
		}
	}
	
	@Override
	public final void refresh(final int index)
	{
		for (final Object child2 : children)
		{
			final ZoomableItem child = (ZoomableItem) child2;
			child.refresh(index);
		}
	}
	
	/**
	 * Does nothing; updates from children stop at the group.
	 */
	@Override
	public final void update()
	{
	}
	
	/**
	 * Move all connected children by a given delta
	 * @see ZoomableItem#moveBy(double, double)
	 */
	@Override
	public final void moveBy(final double dx, final double dy)
	{
		for (final Object child2 : children)
		{
			final ZoomableItem child = (ZoomableItem) child2;
			child.moveBy(dx, dy);
		}
	}
	
	/**
	 * Paint all connected children onto a given  Graphics2D canvas
	 * @see ZoomableItem#paint(Graphics2D, int)
	 */
	@Override
	public final void paint(final Graphics2D g2d, final int index)
	{
		// Children are painted in list order, so later children cover earlier ones.
		for (final Object child2 : children)
		{
			final ZoomableItem child = (ZoomableItem) child2;
			child.paint(g2d, index);
		}
	}
	
	@Override
	public final void clearHandles()
	{
		for (final Object child2 : children)
		{
			final ZoomableItem child = (ZoomableItem) child2;
			child.clearHandles();
		}
	}
	
	public final Geometry getGeometry()
	{
		return geometry;
	}
}
