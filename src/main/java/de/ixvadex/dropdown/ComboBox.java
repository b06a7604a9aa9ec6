/*
 * A hidden composite that stands in for a cascade entry in an existing menu. It adds a CASCADE
 * MenuItem with its own drop-down submenu and fills that submenu with one radio item per
 * ControlItem. Enabled state, data, text and selection listeners are all passed to that menu item
 * rather than to the composite. A pick in the submenu goes through SelectionHandler, which updates
 * the selection and fires an event on the menu item.
 */
package de.ixvadex.dropdown;

import de.ixvadex.ui.control.item.ControlItem;
import de.ixvadex.ui.ImageHolder;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

public final class ComboBox extends Composite
{

	/**
	 * Package-visible so that SelectionHandler can set it as the event source and notify its
	 * listeners.
	 */
	MenuItem menuItem;

	private List items;

	private ControlItem selected;
	
	/**
	 * One counter shared by all instances; SelectionHandler puts its value in each event it fires
	 * and then increments it.
	 */
	static volatile int[] eventCounter = new int[1];
	
	private final SelectionListener selectionListener = new SelectionHandler(this);

	public ComboBox(Menu parent, int aStyle)
	{
		// A Menu is not a Composite, so the composite is parented to the menu's shell and kept
		// invisible.
		super(parent.getShell(), SWT.NONE);
		setVisible(false);
		menuItem = new MenuItem(parent, SWT.CASCADE);
		final Menu m = new Menu(parent.getShell(), SWT.DROP_DOWN);
		menuItem.setMenu(m);
		// The menu item lives in the menu, not under this hidden composite: it goes with it.
		addDisposeListener(e -> menuItem.dispose());
		// items is still null here, so the submenu starts out empty.
		rebuildItems();
	}

	public final void setItems(final List aItems)
	{
		this.items = aItems;
		rebuildItems();
	}

	public final void setSelected(final ControlItem aSelection)
	{
		// Stored even when null; a null selection leaves the radio states untouched.
		this.selected = aSelection;
		if (aSelection == null)
			return;
		final String selectedName = aSelection.getName();
		for (final MenuItem child : this.menuItem.getMenu().getItems())
		{
			final ControlItem itemSel = ((ControlItem) child.getData("sel"));
			final boolean selected = selectedName.equals(itemSel.getName());
			child.setSelection(selected);
		}
	}

	/**
	 * @return the selected
	 */
	public final ControlItem getSelected()
	{
		return selected;
	}

	private void rebuildItems()
	{
		final ComboBox self = this;
		// Old radio items are disposed before new ones are added, so calling setItems again does
		// not duplicate entries.
		for (final MenuItem child : this.menuItem.getMenu().getItems())
		{
			child.dispose();
		}
		final Menu dropdown = menuItem.getMenu();
		if (this.items != null)
		{
			for (final Object o : this.items)
			{
				final ControlItem itemModel = (ControlItem) o;
				final Image img = new ImageHolder(itemModel.getOwner())
						.getImage();
				final MenuItem child = new MenuItem(dropdown, SWT.RADIO);
				child.setText(itemModel.getName());
				child.setData("sel", itemModel);
				child.setImage(img);
				// One shared handler serves every radio item.
				child.addSelectionListener(this.selectionListener);
			}
		}
	}

	@Override
   public final void setData(final Object aData)
	{
	   // Data lands on the menu item, where listeners that receive the menu item as event source
	   // can read it.
	   this.menuItem.setData(aData);
	}

	@Override
	public final void setData(final String key, final Object aData)
	{
	   this.menuItem.setData(key, aData);
	}

	@Override
   public final void setEnabled(final boolean aEnabled)
	{
	   this.menuItem.setEnabled(aEnabled);
	}

	@Override
	public final boolean isEnabled()
	{
	   return this.menuItem.isEnabled();
	}

	/**
	 * Sets the label shown for the cascade entry in the parent menu.
	 */
	public final void setText2(final String aText)
	{
	   this.menuItem.setText(aText);
	}

	public final void addSelectionListener(final SelectionListener aListener)
	{
	   this.menuItem.addSelectionListener(aListener);
	}
}
