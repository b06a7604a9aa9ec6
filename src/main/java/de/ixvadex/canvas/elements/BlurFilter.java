package de.ixvadex.canvas.elements;

import de.ixvadex.canvas.items.Measurable;
import de.ixvadex.canvas.items.ScaledElement;
import de.ixvadex.canvas.items.ZoomableItem;
import de.ixvadex.geometry.Geometry;
import de.ixvadex.geometry.BoundsListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base of the elements placed on a canvas. Every renderer made by createItem is remembered, and
 * markDirty tells each of them which part of the element changed (11 position, 12 size,
 * 13 rotation, 14 content).
 */
public abstract class BlurFilter extends Geometry
{
	/**
	 * One factory is shared by all elements.
	 */
	private static final TemperatureTransform FACTORY = new TemperatureTransform();

	/**
	 * The keys are weak, so a renderer nobody else holds drops out without being removed. The
	 * values are only placeholders.
	 */
	private final Map renderers = new WeakHashMap();
	private int state;

	public TemperatureTransform getFactory()
	{
		return FACTORY;
	}

	public int getState()
	{
		return state;
	}

	public void setState(int state)
	{
		this.state = state;
	}

	@Override
	public ZoomableItem createItem(Measurable host)
	{
		ScaledElement item = createRenderer(host);
		// A null renderer is returned but not recorded.
		if (item != null)
		{
			synchronized (renderers)
			{
				renderers.put(item, Boolean.TRUE);
			}
		}
		return item;
	}

	/**
	 * Passes the change flag to every renderer still in use.
	 */
	protected void markDirty(int flag)
	{
		List list;
		synchronized (renderers)
		{
			// A snapshot is taken under the lock. onEvent then runs outside it and may add
			// renderers without disturbing the loop.
			list = new ArrayList(renderers.keySet());
		}
		for (Iterator i = list.iterator(); i.hasNext();)
			((BoundsListener) i.next()).onEvent(this, flag);
	}

	/* The width of elements is given by getWidth2, which subclasses override */
	@Override
	public double getWidth()
	{
		return getWidth2();
	}

	@Override
	public double getWidth2()
	{
		return getScaledWidth();
	}
}
