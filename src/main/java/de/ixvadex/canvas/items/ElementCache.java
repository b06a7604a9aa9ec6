/*
 * Caches one ScaledElement per Measurable key, building it through the subclass's create on first
 * request, and passes bounds events and refresh calls on to every cached element; all three public
 * methods synchronize on the cache instance.
 */
package de.ixvadex.canvas.items;

import de.ixvadex.geometry.Bounds;
import de.ixvadex.geometry.BoundsListener;

import java.util.HashMap;
import java.util.Iterator;

public abstract class ElementCache implements ItemFactory, BoundsListener {
	private HashMap cache = new HashMap<>();

	public final synchronized ScaledElement createItem(Measurable ln) {
		if (ln == null)
			throw new NullPointerException("ln");
		// Lookup relies on the key's equals and hashCode; create must not return null, because
		// setZoom is called on its result, and the new element takes its zoom from ln.getAngle2().
		ScaledElement item = (ScaledElement) cache.get(ln);

		if (item == null) {
			item = create(ln);
			item.setZoom(ln.getAngle2());
			cache.put(ln, item);
		}
		return item;
	}

	public abstract ScaledElement create(Measurable ln);

	public final synchronized void onEvent(Bounds bounds, int compfl) {
		for (Iterator it = cache.values().iterator(); it.hasNext();) {
			ScaledElement item = (ScaledElement) it.next();
			item.onEvent(bounds, compfl);
		}
	}

	public final synchronized void refresh(int control) {
		for (Iterator it = cache.values().iterator(); it.hasNext();) {
			ScaledElement item = (ScaledElement) it.next();
			item.refresh(control);
		}
	}
}
