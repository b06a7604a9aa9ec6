package de.ixvadex.geometry;

import de.ixvadex.canvas.items.Measurable;
import de.ixvadex.canvas.items.ScaledElement;

import java.awt.Graphics2D;

/**
 * Renderer of plain bounds: fills their zoomed shape with the current paint.
 */
final class BoundsOutline extends ScaledElement
{
	BoundsOutline(Bounds bounds, Measurable measure)
	{
		super(bounds, measure);
	}

	@Override
	public final void paint(Graphics2D g2, int flags)
	{
		// Uses the paint and composite already set on g2; the flags are not read.
		g2.fill(getZoomedShape());
	}

	/**
	 * This renderer keeps no state, so events, refreshes and handle clearing have nothing to do.
	 */
	public final void onEvent(Bounds source, int event)
	{
	}

	public final void refresh(int flags)
	{
	}

	public final void clearHandles()
	{
	}
}
