/*
 * Transforming chain base holding a public index, which MenuFactory passes to the ComboBox it
 * creates.
 */
package de.ixvadex.ui;

import de.ixvadex.event.dispatch.TransformingChain;
import de.ixvadex.framework.mvc.model.ModelComponent;

public abstract class IndexedItem extends TransformingChain {
	public int index;

	public IndexedItem(ModelComponent component, int index) {
		super(component);
		this.index = index;
	}
}
