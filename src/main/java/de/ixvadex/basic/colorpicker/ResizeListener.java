/*
 * On each resize of a ScrolledContent, recomputes its content's minimum size and then sets the
 * scroll bar page increments to the new client area.
 */
package de.ixvadex.basic.colorpicker;

import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;

final class ResizeListener extends ControlAdapter
{
	private ScrolledContent o;

	ResizeListener( ScrolledContent owner)
	{
		o = owner;
	}
		
	/**
	 * Recalculates dimensions
	 * 
	 * @see org.eclipse.swt.events.ControlListener#controlResized(org.eclipse.swt.events.ControlEvent)
	 */
	public final void controlResized( ControlEvent e)
	{
		o.updateMinSize();
		o.updateScrollBars();
	}
}
