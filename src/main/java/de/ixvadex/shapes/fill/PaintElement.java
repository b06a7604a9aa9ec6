package de.ixvadex.shapes.fill;

import de.ixvadex.geometry.Bounds;
import de.ixvadex.geometry.SizedElement;
import de.ixvadex.canvas.items.ItemFactory;
import de.ixvadex.canvas.items.Measurable;
import de.ixvadex.canvas.items.ScaledElement;

import java.awt.Paint;

/**
 * Represents an element filled with a {@link Paint},
 * using a {@link Bounds} object to define the area.
 */

public class PaintElement extends SizedElement implements ItemFactory
{
	private boolean enabled = true;
	/**
	 * Package-private so FilledElement can read it directly while painting; it stays null until
	 * setPaint is called.
	 */
	Paint paint;
	
    public PaintElement(Bounds element)
	{
    	setDimensions(element);
	}

	/**
	 * Defines the paint element using a {@link Paint}.
	 * @param paint The {@link Paint} object (color/brush).
	 */
	
    public final void setPaint(Paint paint)
	{
		this.paint = paint;
	}

    /**
     * The renderer uses this element both as its owner and as the bounds that give the shape.
     */
    @Override
	public ScaledElement createRenderer(Measurable measurable)
	{
		return new FilledElement(this, this, measurable);
	}

	public final boolean isEnabled()
	{
		return enabled;
	}

	public final String getKind()
	{
		return null;
	}	
}
