package de.ixvadex.dropdown;

import de.ixvadex.ui.control.item.CategorizedItem;
import de.ixvadex.ui.control.item.ItemCategory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * Panel that claims a set of categories by id; subclasses show them.
 */
abstract public class BasePanel extends Composite
{
	/**
	 * Items that this panel cares about
	 */
	private List items;

	public BasePanel(final Composite aParent)
	{
		super(aParent, SWT.NONE);
	}

	/**
	 * Accepts an item if it is null or its category is contained in this
	 * panel.
	 */
	public boolean accept(final CategorizedItem aItem)
	{
		// A null item is accepted, so callers can pass "no selection".
		if (aItem == null)
			return true;
		return this.containsItem(aItem.getCategory());
	}

	/**
	 * @return true if aCategory is contained in this context
	 */
	public boolean containsItem(final ItemCategory aCategory)
	{
		// A missing list is replaced by an empty one, so the answer is false, not an exception.
		if (this.items == null)
			this.items = new ArrayList();
		for (Object o : this.items)
		{
			final ItemCategory cc = (ItemCategory) o;
			// Compares by id, not identity; aCategory must not be null.
			if (aCategory.getId().equals(cc.getId()))
				return true;
		}
		return false;
	}

	public void setItems(final List aItems)
	{
		this.items = aItems;
	}
}
