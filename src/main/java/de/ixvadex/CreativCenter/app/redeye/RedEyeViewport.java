/*
 * CanvasPainter that adds nothing; RedEyeRenderer builds it over the canvas holder and its root
 * layer.
 */
package de.ixvadex.CreativCenter.app.redeye;

import de.ixvadex.render.layer.GroupLayer;
import de.ixvadex.render.measure.CanvasPainter;
import de.ixvadex.render.measure.Sized;

public final class RedEyeViewport extends CanvasPainter
{

	public RedEyeViewport(Sized container, GroupLayer rootLayer)
	{
		super(container, rootLayer);
	}

}
