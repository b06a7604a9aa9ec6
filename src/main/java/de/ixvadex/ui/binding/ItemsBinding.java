/*
 * Presenter for a ButtonGroup. It passes the item list and the selected ControlItem to the group,
 * reads the selection back from it, and sends selection events to the model through an
 * ItemSelectionListener.
 */
package de.ixvadex.ui.binding;

import de.ixvadex.ui.control.ControlStateView;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.ui.control.item.ControlItem;
import de.ixvadex.ui.control.item.ItemGroup;
import de.ixvadex.ui.ControlWrapper;
import de.ixvadex.dropdown.ButtonGroup;
import de.ixvadex.ui.listener.ItemSelectionListener;

import java.util.List;

public final class ItemsBinding extends ControlWrapper implements ItemGroup {
	private final ButtonGroup view;

	public ItemsBinding(final ButtonGroup w, final ModelComponent c2) {
		super(w, c2);
		view = w;
	}

	public final void setChildren(final List value) {
		// A null list is ignored, so the group keeps its current buttons.
		if (value == null) {
			return;
		}

		if (view.isDisposed()) {
			return;
		}

		view.setChildren(value);
	}

	public final void addListener(final ControlStateView n1) {
		if (view.isDisposed()) {
			return;
		}

		view.addSelectionListener(new ItemSelectionListener(n1));
	}

	public final Object getValue() {
		return view.getSelected();
	}

	public final void setValue(final Object registerState) {
		// The cast runs before the null check, so a value that is not a ControlItem throws here.
		final ControlItem value = (ControlItem) registerState;
		if (value == null) {
			return;
		}

		if (view.isDisposed()) {
			return;
		}

		view.setSelected(value);
	}
}
