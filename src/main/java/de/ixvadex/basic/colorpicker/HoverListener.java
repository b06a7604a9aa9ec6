package de.ixvadex.basic.colorpicker;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackListener;

/**
 * Internal class used to set the hover boolean and update colors.
 * 
 * @see ButtonBase
 */
final class HoverListener implements MouseTrackListener
{
	/**
	 * Owner whose hover state this listener switches on enter and off on exit.
	 */
	private ButtonBase o;

	HoverListener( ButtonBase owner )
	{
		o = owner;
	}
		
	public final void mouseEnter( MouseEvent e)
	{
		o.setHovered( true);
	}

	public final void mouseHover( MouseEvent e) { } 
	
	public final void mouseExit( MouseEvent e) 
	{
		o.setHovered( false);
	}
}
