package de.ixvadex.ui;

import de.ixvadex.event.dispatch.TransformingChain;
import de.ixvadex.framework.mvc.model.Component2;

/**
 * Chain item that carries a position index, which its factories read.
 */
public abstract class IndexedItem extends TransformingChain {
	public int index;

	public IndexedItem(Component2 component, int index) {
		super(component);
		this.index = index;
	}
}
