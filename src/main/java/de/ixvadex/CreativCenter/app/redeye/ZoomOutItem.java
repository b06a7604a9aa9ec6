package de.ixvadex.CreativCenter.app.redeye;

import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.render.measure.ViewController;

/**
 * "-": shrinks the picture in the red-eye editor (ResetAction → ViewController.updateFromSecondary).
 */
final class ZoomOutItem extends DefaultComponent
{
	ZoomOutItem(final ViewController canvasHolder)
	{
		super.setTitle("-");
		super.setToolTip("Verkleinern");
		// The factory receives this item twice, together with the canvas holder whose view it
		// shrinks.
		super.setValue(new ResetActionFactory(this, canvasHolder, this));
	}
}
