/*
 * Hit-tests a list of layers for an element of a given class at a point. A disabled container
 * never finds anything.
 */
package de.ixvadex.doc.page;

import de.ixvadex.geometry.Bounds;
import de.ixvadex.canvas.items.ScaledElement;
import de.ixvadex.render.layer.LayerContainer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ElementContainer {
	List items;
	private boolean enabled;

	public ElementContainer(boolean enabled) {
		this.enabled = enabled;
		this.items = new ArrayList();
	}

	/**
	 * Layers are tried in list order, and the first hit whose getElement is not null wins. A hit
	 * without an element lets the search go on to the next layer.
	 */
	public final Bounds findElement(int x, int y, Class c) {
		if (!enabled) {
			return null;
		}
		Iterator it = items.iterator();
		while (it.hasNext()) {
			LayerContainer layer = (LayerContainer) it.next();
			ScaledElement se = (ScaledElement) layer.findChildAt(x, y, c);
			if (se != null) {
				Bounds b = se.getElement();
				if (b == null) {
					continue;
				}
				return b;
			}
		}
		return null;
	}
}
