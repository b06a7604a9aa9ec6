/*
 * Shows a list of ControlItem models as a wrapping row or column of ButtonBase widgets, one per
 * item, and keeps track of which item is selected. setChildren stores the list and calls refresh.
 * refresh disposes every child, builds the buttons again and then applies the stored selection to
 * them. A click reaches the shared MouseHandler, which calls setSelected and then notifies the
 * listeners that addSelectionListener added to the group. Selection is matched by item name, not
 * by identity.
 */
package de.ixvadex.dropdown;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.colorpicker.ButtonBase;
import de.ixvadex.ui.control.item.ControlItem;
import de.ixvadex.ui.control.item.ItemListHolder;
import de.ixvadex.ui.ImageHolder;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TypedListener;

public final class ButtonGroup extends Composite implements ItemListHolder
{

	/**
	 * Holds ControlItem objects; null builds no buttons at all.
	 */
	private List items;

	/**
	 * Kept across refresh so that rebuilt buttons get their highlight back.
	 */
	private ControlItem selected;

	/**
	 * Same order as items; emptied and refilled on every refresh, since the old buttons have been
	 * disposed by then.
	 */
	private final List buttons = new ArrayList();

	private final MouseListener mouseHandler = new MouseHandler(this);

	/**
	 * true gives each button SWT.HORIZONTAL columns, false gives SWT.VERTICAL.
	 */
	private boolean compact = false;

	private boolean horizontal = true;

	private int spacing = 0;

	public ButtonGroup(final Composite aParent, final boolean aCompact,
	      final boolean aHorizontal)
	{
		super(aParent, SWT.NONE);
		this.compact = aCompact;
		this.horizontal = aHorizontal;
		this.setBackground(aParent.getBackground());
		this.refresh();
	}

	@Override
	public final void setEnabled(final boolean enabled)
	{
		// Returning early skips a needless rebuild when the state does not change.
		if (this.isEnabled() == enabled)
		   return;
		super.setEnabled(enabled);
		// Disabling only turns off each button. Enabling rebuilds through refresh, so each button
		// gets its enabled state from its item's isVisible again instead of all of them turning
		// on.
		if (enabled == false)
		{
		   for (Object o : this.buttons)
		   {
		      ButtonBase b = (ButtonBase) o;
		      b.setEnabled(enabled);
		   }
		   return;
		}
		this.refresh();
	}

	public final void refresh()
	{
		final ButtonGroup self = this;
		// First dispose old children
		for (final Control c : self.getChildren())
		{
			c.dispose();
		}
		self.buttons.clear();
		RowLayout layout = null;
		int layoutSlot = SWT.HORIZONTAL;
		if (self.horizontal == false)
			layoutSlot = SWT.VERTICAL;
		// wrap lets buttons flow onto a new row or column. pack false makes all buttons in the
		// layout the same size.
		layout = new RowLayout(layoutSlot);
		((RowLayout) layout).marginHeight = 0;
		((RowLayout) layout).marginWidth = 0;
		((RowLayout) layout).spacing = 1;
		((RowLayout) layout).wrap = true;
		((RowLayout) layout).pack = false;
		self.setLayout(layout);
		if (self.items != null)
		{
			for (final Object o : self.items)
			{
				final ControlItem itemModel = (ControlItem) o;
				// One ImageHolder per item supplies both the normal image and the disabled image
				// from the item's owner.
				final ImageHolder ih = new ImageHolder(itemModel.getOwner());
				final ButtonBase b = new ButtonBase(self, ih.getImage(),
						itemModel.getName());
				b.setDisabledImage(ih.getDisabledImage());
				if (self.compact)
					b.setColumns(SWT.HORIZONTAL);
		   else
		      b.setColumns(SWT.VERTICAL);
				// The "sel" key links a button back to its model; setSelected and MouseHandler
				// read it.
				b.setData("sel", itemModel);
				b.setToolTipText(itemModel.getLabel());
				b.setEnabled(itemModel.isVisible());
				b.addMouseListener(self.mouseHandler);
				self.buttons.add(b);
			}
		}
		// Applies the stored selection to the new buttons; with null, every button stays
		// unselected.
		self.setSelected(self.selected);
		self.layout();
		// The parent and the grandparent are laid out so that a change in the group's size reaches
		// the surrounding scroll area; this needs the group to sit at least two composites deep.
		self.getParent().layout();
		self.getParent().getParent().layout();
	}

	public final void setChildren(final List aItems)
	{
		this.items = aItems;
		this.refresh();
	}

	public final void setSelected(final ControlItem aSelection)
	{
		// null leaves the button states as they are but still clears the stored selection.
		if (aSelection != null)
		{
			final String selString = aSelection.getName();
			for (final Object o : this.buttons)
			{
				final ButtonBase b = (ButtonBase) o;
				final ControlItem item = (ControlItem) b.getData("sel");
				// Every button whose item has the same name is marked; for example, two items both
				// named "A" would both show as selected.
				final boolean isSelected = selString.equals(item.getName());
				b.setSelected(isSelected);
			}
		}
		this.selected = aSelection;
	}

	/**
	 * The value of the group is its selected item.
	 */
	public final void setValue(final Object aValue)
	{
		// The value must be a ControlItem, or the cast throws.
		this.setSelected((ControlItem) aValue);
	}

	public final void addSelectionListener(final SelectionListener aListener)
	{
		checkWidget();
		if (aListener == null)
		{
			DebugLog.log("swt err listener null", 1, this);
		}
		// One TypedListener serves both Selection and DefaultSelection events.
		TypedListener typedListener = new TypedListener(aListener);
		addListener(SWT.Selection, typedListener);
		addListener(SWT.DefaultSelection, typedListener);
	}

	/**
	 * @return the selected
	 */
	public final ControlItem getSelected()
	{
		return selected;
	}

	@Override
	public final String toString()
	{
		return super.toString() + selected;
	}

	public final Object getValue()
	{
		final ButtonGroup self = this;
		return self.selected;
	}
}
