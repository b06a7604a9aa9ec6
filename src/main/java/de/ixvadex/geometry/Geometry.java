package de.ixvadex.geometry;

import de.ixvadex.canvas.items.ItemFactory;
import de.ixvadex.canvas.items.Measurable;
import de.ixvadex.canvas.items.ScaledElement;
import de.ixvadex.canvas.items.ZoomableItem;

/**
 * Computed bounds that can also produce the item which draws them on a canvas.
 */
public abstract class Geometry extends GeometryBase implements ItemFactory
{
	/**
	 * Without a parent, getParent stays null.
	 */
	protected Geometry()
	{
	}

	protected Geometry(Bounds parent)
	{
		super(parent);
	}

	/**
	 * Creates the renderer of these bounds for the given canvas measure.
	 */
	public abstract ScaledElement createRenderer(Measurable host);

	/**
	 * Subclasses supply createRenderer and get the canvas item from it.
	 */
	public ZoomableItem createItem(Measurable host)
	{
		return createRenderer(host);
	}
}
