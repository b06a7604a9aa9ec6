/*
 * Presenter for a ComboBox built inside a menu. It passes the item list, enable state and selected
 * ControlItem to the box while the box is alive, reads the selection back, and reports selection
 * changes through an ItemSelectionListener.
 */
package de.ixvadex.ui.binding;

import de.ixvadex.ui.control.ControlStateView;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.ui.control.item.ControlItem;
import de.ixvadex.ui.control.item.ItemGroup;
import de.ixvadex.ui.ManagedWidget;
import de.ixvadex.dropdown.ComboBox;
import de.ixvadex.ui.listener.ItemSelectionListener;

import java.util.List;

public final class TableBinding extends ManagedWidget implements ItemGroup {
	private ComboBox comboBox;

	public TableBinding(final ComboBox comboBox, final ModelComponent c2) {
		super(comboBox, c2);
		this.comboBox = comboBox;
	}

	public final void setChildren(final List value) {
		// A null list leaves the current items untouched.
		if (value == null) {
			return;
		}

		if (comboBox.isDisposed()) {
			return;
		}

		comboBox.setItems(value);
	}

	public final void setEnabled(final boolean nextEnabled) {
		if (comboBox.isDisposed()) {
			return;
		}
		comboBox.setEnabled(nextEnabled);
	}

	public final void setVisible(final boolean nextVisible) {
	}

	public final void addListener(final ControlStateView n1) {
		if (comboBox.isDisposed()) {
			return;
		}

		comboBox.addSelectionListener(new ItemSelectionListener(n1));
	}

	public final Object getValue() {
		return comboBox.getSelected();
	}

	public final void setValue(final Object registerState) {
		// The cast runs first, so a value that is not a ControlItem throws even when the box is
		// disposed.
		final ControlItem shellEvent = (ControlItem) registerState;
		if (comboBox.isDisposed()) {
			return;
		}

		comboBox.setSelected(shellEvent);
	}
}
