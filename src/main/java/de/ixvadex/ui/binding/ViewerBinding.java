/*
 * Presenter for a SelectorPanel holding CategorizedItem entries. It passes the item list and the
 * selection to the panel while the panel is alive, reads the selection back, and reports selection
 * changes through an ItemSelectionListener. The generic getValue and setValue map onto the panel's
 * selection.
 */
package de.ixvadex.ui.binding;

import de.ixvadex.ui.control.ControlStateView;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.ui.control.item.CategorizedItem;
import de.ixvadex.ui.control.item.ItemControl;
import de.ixvadex.ui.ControlWrapper;
import de.ixvadex.dropdown.SelectorPanel;
import de.ixvadex.ui.listener.ItemSelectionListener;

import java.util.List;

public final class ViewerBinding extends ControlWrapper implements ItemControl {
	private SelectorPanel panel;

	public ViewerBinding(final SelectorPanel panel, final ModelComponent c2) {
		super(panel, c2);
		this.panel = panel;
	}

	public final CategorizedItem getSelected() {
		return panel.getSelected();
	}

	public final void setChildren(final List value) {
		if (panel.isDisposed()) {
			return;
		}

		panel.setItems(value);
	}

	public final void setSelected(final CategorizedItem elempref) {
		if (panel.isDisposed()) {
			return;
		}

		// The selection is handed to the panel through its accept method.
		panel.accept(elempref);
	}

	public final void addListener(final ControlStateView n1) {
		if (panel.isDisposed()) {
			return;
		}

		panel.addSelectionListener(new ItemSelectionListener(n1));
	}

	public final Object getValue() {
		return panel.getSelected();
	}

	public final void setValue(final Object registerState) {
		// A value that is not a CategorizedItem throws ClassCastException here.
		setSelected((CategorizedItem) registerState);
	}
}
