/*
 * Mouse listener shared by all buttons of one ButtonGroup. On mouse-up it finds the ButtonBase
 * that owns the clicked image label, selects that button's item in the group, and notifies the
 * group's listeners with the click's time and state mask.
 */
package de.ixvadex.dropdown;

import de.ixvadex.basic.colorpicker.ButtonBase;
import de.ixvadex.basic.colorpicker.ButtonImageLabel;
import de.ixvadex.ui.control.item.ControlItem;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.widgets.Event;

final class MouseHandler implements MouseListener
{
	private ButtonGroup owner;
	
	MouseHandler(final ButtonGroup aOwner)
	{
		this.owner = aOwner;
	}
	
	public final void mouseDoubleClick(final MouseEvent paramMouseEvent)
	{
	}
	
	public final void mouseDown(final MouseEvent paramMouseEvent)
	{
	}
	
	public final void mouseUp(final MouseEvent e)
	{
		// The cast requires the event source to be a ButtonImageLabel.
		final ButtonImageLabel w = (ButtonImageLabel) e.widget;
		final ButtonBase b = w.getOwner();
		ControlItem sel = (ControlItem) b.getData("sel");
		this.owner.setSelected(sel);
		final Event ev = new Event();
		ev.time = e.time;
		ev.stateMask = e.stateMask;
		ev.doit = true;
		this.owner.notifyListeners(13, ev);
	}
}
