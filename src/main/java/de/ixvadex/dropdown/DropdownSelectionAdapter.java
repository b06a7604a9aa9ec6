/*
 * When the panel's combo changes, reads the chosen KeyedValue from the binding and passes its
 * ItemCategory value to the panel's containsItem, which refreshes the buttons if the panel holds
 * that category.
 */
package de.ixvadex.dropdown;

import de.ixvadex.ui.control.item.ItemCategory;
import de.ixvadex.ui.control.item.KeyedValue;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

final class DropdownSelectionAdapter extends SelectionAdapter
{
	private SelectorPanel owner;

	DropdownSelectionAdapter(final SelectorPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public final void widgetSelected(final SelectionEvent paramSelectionEvent)
	{
		KeyedValue item = owner.selector.getValue();
		ItemCategory category = (ItemCategory) item.getValue();
		// The boolean result is not needed; the work happens as a side effect of the call.
		owner.containsItem(category);
	}
}
