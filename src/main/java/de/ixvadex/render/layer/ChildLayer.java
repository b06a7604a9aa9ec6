/*
 * A named layer whose update forwards to the Measurable returned by getBounds2, doing nothing when
 * that is null.
 */
package de.ixvadex.render.layer;

import de.ixvadex.canvas.items.Measurable;

public final class ChildLayer extends LayerBase
{
	
	public ChildLayer(final String theName)
	{
		setName(theName);
	}
	
	@Override
	public final void update()
	{
		final Measurable parent = this.getBounds2();
		if (parent != null)
			parent.update();
	}
}
