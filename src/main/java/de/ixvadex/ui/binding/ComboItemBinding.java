/*
 * Presenter that keeps a Combo in step with a list of KeyedValue items, matched by name.
 * setChildren stores the list and fills the combo with each name in order. getValue maps the
 * selected text back to the first stored item with that name, and setValue selects the first combo
 * entry equal to the value's name. addListener adds an ItemSelectionListener that passes selection
 * changes to the model.
 */
package de.ixvadex.ui.binding;

import de.ixvadex.ui.control.ControlStateView;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.ui.control.item.ItemGroup;
import de.ixvadex.ui.control.item.KeyedValue;
import de.ixvadex.ui.ControlWrapper;
import de.ixvadex.ui.listener.ItemSelectionListener;

import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.widgets.Combo;

public final class ComboItemBinding extends ControlWrapper implements ItemGroup {
	private final Combo combo;
	private List items;

	public ComboItemBinding(final Combo combo, final ModelComponent c2) {
		super(combo, c2);
		this.combo = combo;
	}

	public final KeyedValue getValue() {
		final int selectionIndex = combo.getSelectionIndex();
		// A selection index of -1 means nothing is selected.
		if (selectionIndex == -1) {
			return null;
		}

		final String value = combo.getItem(selectionIndex);
		if (value == null) {
			return null;
		}
		
		final Iterator iter = items.iterator();
		while (iter.hasNext()) {
			final KeyedValue localEnum = (KeyedValue) iter.next();
			// When names repeat, the first matching item wins. For example, with items A, B, A and
			// the third entry selected, the first A is returned.
			if (value.equals(localEnum.getName())) {
				return localEnum;
			}
		}

		return null;
	}

	public final void setValue(KeyedValue current) {
		if (current == null) {
			return;
		}

		final String id = current.getName();
		if (id == null) {
			return;
		}

		if (combo.isDisposed()) {
			return;
		}

		final String[] items = combo.getItems();
		final int selectionIndex = combo.getSelectionIndex();
		if (selectionIndex != -1 && id.equals(items[selectionIndex])) {
			return;
		}

		final int length = items.length;
		// If no entry matches, the current selection stays as it is.
		for (int i = 0; i < length; i++) {
			if (id.equals(items[i])) {
				combo.select(i);
				break;
			}
		}
	}

	public final void setChildren(final List values) {
		if (values == null) {
			return;
		}

		if (combo.isDisposed()) {
			return;
		}

		this.items = values;
		combo.removeAll();
		for (int iter = 0; iter < values.size(); iter++) {
			final KeyedValue localEnum = (KeyedValue) values.get(iter);
			combo.add(localEnum.getName());
		}

		// The parent is laid out again because the combo's preferred size can change with the new
		// item names.
		combo.getParent().layout();
	}

	public final void addListener(final ControlStateView n1) {
		if (combo.isDisposed()) {
			return;
		}

		combo.addSelectionListener(new ItemSelectionListener(n1));
	}

	/**
	 * Generic entry point. A value that is not a KeyedValue throws ClassCastException here.
	 */
	public final void setValue(final Object registerState) {
		setValue((KeyedValue) registerState);
	}
}
