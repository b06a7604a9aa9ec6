/*
 * Listens to the radio items of a ComboBox. When an item becomes selected, it stores that item's
 * ControlItem as the combo's selection and fires event type 13 on the combo's cascade menu item,
 * so listeners added through ComboBox.addSelectionListener see the change.
 */
package de.ixvadex.dropdown;

import de.ixvadex.ui.control.item.ControlItem;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.MenuItem;

final class SelectionHandler implements SelectionListener
{
	private ComboBox combo;
	
	SelectionHandler(final ComboBox aCombo)
	{
		this.combo = aCombo;
	}
	
	public final void widgetDefaultSelected(final SelectionEvent paramSelectionEvent)
	{
	}
	
	public final void widgetSelected(final SelectionEvent e)
	{
		final MenuItem item = (MenuItem) e.widget;
		final boolean selected = item.getSelection();
		// Radio menu items also send an event when they lose selection; only the newly selected
		// item goes on.
		if (!selected)
			return;
		final ControlItem citem = (ControlItem) item.getData("sel");
		combo.setSelected(citem);
		final Event ev = new Event();
		ev.time = e.time;
		ev.stateMask = e.stateMask;
		ev.doit = true;
		// Listeners see the cascade menu item, not the radio item, as the source.
		ev.widget = combo.menuItem;
		ev.x = 99;
		// Takes the shared counter's current value and then increments it.
		ev.y = ComboBox.eventCounter[0]++;
		combo.menuItem.notifyListeners(13, ev);
	}
}
