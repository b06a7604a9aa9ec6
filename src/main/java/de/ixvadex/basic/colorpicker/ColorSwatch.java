package de.ixvadex.basic.colorpicker;

import java.util.ArrayList;

import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;

/**
 * Button that shows the selected color as a small swatch painted into its image.
 * A click opens a color dialog; the chosen color is passed to the
 * selection listeners.
 */
public final class ColorSwatch extends ButtonBase {

	/**
	 * Bounds of preview rect
	 */
	private static Rectangle markerBounds = new Rectangle( 9,9,6,6);
	
	/**
	 * Starts out sharing the static marker rectangle, so every swatch paints into the same image
	 * area.
	 */
	private Rectangle swatchBounds = markerBounds;
	/**
	 * Color of the swatch border
	 */
	private Color borderColor;

	ArrayList selectionListeners = new ArrayList();

	Color selectedColor;

	/**
	 * autoclick is not read here; the ButtonBase is always built as clickable.
	 */
	public ColorSwatch( Composite parent, Image i, String t, final boolean autoclick)
	{
		super( parent, i, t, true );
		
		borderColor = new Color( parent.getDisplay(), 0,0,0);
		
		ColorSwatch tthis = this;
		{
			// The picker opens on mouse up, after the press listener added by ButtonBase has
			// already reset the pressed state.
			ColorPickListener l = new ColorPickListener( tthis );
			addMouseListener( l );
		}
	}
	
	public final void addSelectionListener( SelectionListener l )
	{
		selectionListeners.add( l );
	}


	public final void setColor( Color c )
	{
		selectedColor = c;

		// The swatch is drawn straight into the button's own image, so a shared image changes in
		// every place that shows it; with no image, only the stored color changes.
		Image i = getImage();
			
		if ( i != null)
		{
			GC gc = new GC( i);
			// The fill is drawn fully opaque, then outlined in the border color on the same
			// bounds.
			gc.setAlpha( 255 );
			gc.setBackground( c );
			gc.fillRectangle( swatchBounds );
			gc.setForeground( borderColor );
			gc.drawRectangle( swatchBounds );
			gc.dispose();
			
			// The label has to repaint before its cached content shows the new pixels.
			imageLabel.redraw();
			imageLabel.update();
		}
	}

	public final Color getColor()
	{
		return selectedColor;
	}
}
