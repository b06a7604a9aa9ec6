/*
 * Renders a PaintElement by filling this renderer's shape with the owner's paint, and skips
 * painting while the owner is disabled; refresh, clearHandles and onEvent do nothing.
 */
package de.ixvadex.shapes.fill;

import de.ixvadex.geometry.Bounds;
import de.ixvadex.canvas.items.Measurable;
import de.ixvadex.canvas.items.ScaledElement;

import java.awt.Graphics2D;

public class FilledElement extends ScaledElement
{
	private PaintElement owner;

	public FilledElement(PaintElement owner, Bounds element, Measurable measurable)
	{
		super(element, measurable);
		
		this.owner = owner;
	}

	public final void refresh(int flags)
	{
	}

	public final void clearHandles()
	{
	}
	
	@Override
	public final void paint(Graphics2D g2, int mode)
	{
		// The mode argument is not consulted; only the owner's enabled flag decides.
		if(!isActive(mode))
			return;
		
		/* Use the paint of the owner */
		g2.setPaint(owner.paint);
		
		/* Fill the area with the paint/brush */
		g2.fill(getShape());
	}

	public boolean isActive(int mode)
	{
		return owner.isEnabled();
	}

	public final void onEvent(Bounds bounds, int flags)
	{
	}
}
