package de.ixvadex.basic.colorpicker;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;

/**
 * Internal class used to set the pressed boolean and update colors.
 *
 * @see ButtonBase
 */
final class PressListener implements MouseListener
{
	private ButtonBase o;

	PressListener( ButtonBase owner)
	{
		o = owner;
	}
		
	public final void mouseDown( MouseEvent arg0)
	{
		o.setPressed( true);
	}

	public final void mouseDoubleClick( MouseEvent arg0) {}
	
	public final void mouseUp( MouseEvent arg0) 
	{
		o.setPressed( false);

		// Only TOGGLE buttons flip selection on release, and they do so on any mouse up, even
		// outside the button.
		if ( (o.style & SWT.TOGGLE) != 0 )
		{
			o.setSelected( !o.isSelected());
		}
	}
}
