package de.ixvadex.geometry;

import de.ixvadex.canvas.items.Orderable;

import java.util.ArrayList;
import java.util.List;

/**
 * The stacking handlers of a layer's children, in the order they were added; refresh passes the
 * paint index on to each of them.
 */
public final class EffectChain
{
	private final List items = new ArrayList();

	public final synchronized void add(Orderable item)
	{
		// Null items are dropped, so refresh never meets a null.
		if (item != null)
			items.add(item);
	}

	public final synchronized void clear()
	{
		items.clear();
	}

	public final synchronized void refresh(int index)
	{
		// Every handler gets the same index; add order decides only the order of the calls.
		for (Object item : items)
			((Orderable) item).setOrder(index);
	}
}
