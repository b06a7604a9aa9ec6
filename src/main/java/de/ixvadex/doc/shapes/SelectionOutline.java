/*
 * Renderer for a TransformedShape that strokes the shape's zoomed outline in red; its event,
 * refresh and handle methods do nothing.
 */
package de.ixvadex.doc.shapes;

import de.ixvadex.geometry.Bounds;
import de.ixvadex.canvas.items.Measurable;
import de.ixvadex.canvas.items.ScaledElement;

import java.awt.Color;
import java.awt.Graphics2D;

final class SelectionOutline extends ScaledElement
{
	SelectionOutline(final TransformedShape p_owner, Bounds p_bounds,
			final Measurable p_context)
	{
		super(p_bounds, p_context);
	}

	@Override
	public final void paint(final Graphics2D p_g2d, final int p_zoom)
	{
		p_g2d.setColor(Color.red);
		p_g2d.draw(getZoomedShape());
	}

	public final void onEvent(final Bounds p_item, final int p_id)
	{
	}

	public final void refresh(final int p_flagValue)
	{
	}

	public final void clearHandles()
	{
	}

}
