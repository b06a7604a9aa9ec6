/*
 * Base binding for list-valued controls. It narrows its definition to a ListSource and wraps each
 * presenter, which must be an ItemGroup, in a LoadingItem fed from that source.
 */
package de.ixvadex.ui.binding;

import de.ixvadex.context.fire.ListSource;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.ui.control.ControlNode;
import de.ixvadex.ui.control.ControlPresenter;
import de.ixvadex.framework.mvc.model.BaseComponent;
import de.ixvadex.ui.control.item.ItemGroup;
import de.ixvadex.ui.control.item.LoadingItem;
import de.ixvadex.ui.CountedItem;

public abstract class AbstractValueBinding extends CountedItem {
	public AbstractValueBinding(BaseComponent baseComponent) {
		super(baseComponent);
	}

	@Override
	public final ManagedContext getDefinition() {
		return (ListSource) super.getDefinition();
	}

	@Override
	protected final ControlNode createNode(final ControlPresenter c) {
		// If the presenter is not an ItemGroup or the definition is not a ListSource, a
		// ClassCastException is thrown here.
		return new LoadingItem((ItemGroup) c, (ListSource) super.getDefinition());
	}
}
