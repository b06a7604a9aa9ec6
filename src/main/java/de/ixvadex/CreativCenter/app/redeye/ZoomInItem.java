package de.ixvadex.CreativCenter.app.redeye;

import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.render.measure.ViewController;

/**
 * "+": enlarges the picture in the red-eye editor (CommitAction → ViewController.updateFromPrimary).
 */
final class ZoomInItem extends DefaultComponent
{
	ZoomInItem(final ViewController canvasHolder)
	{
		super.setTitle("+");
		super.setToolTip("Vergrößern");
		// The factory receives this item twice, together with the canvas holder whose view it
		// enlarges.
		super.setValue(new CommitActionFactory(this, canvasHolder, this));
	}
}
