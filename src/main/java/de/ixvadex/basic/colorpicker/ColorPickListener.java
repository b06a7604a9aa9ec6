/*
 * Opens a color dialog when the mouse is released over a ColorSwatch, starting from the swatch's
 * current color. It then stores the picked color through setColor and sends a selection event
 * carrying that color to each listener the swatch has registered. Cancelling the dialog leaves the
 * swatch color unchanged.
 */
package de.ixvadex.basic.colorpicker;

import java.util.Iterator;

import de.ixvadex.basic.DebugLog;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.ColorDialog;
import org.eclipse.swt.widgets.Event;

public final class ColorPickListener implements MouseListener {

	private ColorSwatch swatch;

	public ColorPickListener( ColorSwatch aSwatch)
	{
		swatch = aSwatch;
	}

	public final void mouseUp( MouseEvent e)
	{
		// With no prior color, the dialog starts at black, and that black stays stored even if the
		// dialog is then cancelled.
		if ( swatch.selectedColor == null)
		{
			swatch.selectedColor = new Color( swatch.getDisplay(), 0,0,0);
		}
		
		ColorDialog d = new ColorDialog( swatch.getShell(), SWT.NONE);
		
		d.setRGB( swatch.selectedColor.getRGB());
		
		
		RGB rgb = d.open();
		
		if (rgb == null)
		{
			DebugLog.log( "rgb == null", 10, this);
			return;
		}
		
		
		swatch.setColor( new Color( swatch.getDisplay(), rgb));
		
		// The event and its data both refer to the newly stored color, so listeners can read it
		// from sel.data.
		Event a = new Event();
		a.data = swatch.selectedColor;
		a.widget = swatch;
		a.type = SWT.Selection;
		
		SelectionEvent sel = new SelectionEvent( a);
		sel.data = swatch.selectedColor;
		
		for (Iterator iter = swatch.selectionListeners.iterator(); iter.hasNext();)
		{
			SelectionListener l = (SelectionListener)iter.next();
			l.widgetSelected( sel);
		}
	}

	public final void mouseDoubleClick( MouseEvent arg0) {
	}

	public final void mouseDown( MouseEvent arg0) {
	}

}
