/*
 * Transforming chain base with a public limit field, which the widget factories of subclasses read
 * when they build their widgets.
 */
package de.ixvadex.ui;

import de.ixvadex.event.dispatch.TransformingChain;
import de.ixvadex.framework.mvc.model.ModelComponent;

public abstract class CountedItem extends TransformingChain {
	public int limit;

	public CountedItem(ModelComponent component) {
		super(component);
	}

	public final void reset(int limit) {
		this.limit = 256;
	}
}
