package de.ixvadex.CreativCenter.app.redeye;

import de.ixvadex.framework.mvc.views.DefaultContainer;
import de.ixvadex.layout.RowLayoutFactory;
import de.ixvadex.ui.widget.ButtonItem;

/**
 * Button row of the red-eye editor: zoom in and out of the picture; RedEyeMenu adds "OK".
 */
final class RedEyeToolbar extends RowLayoutFactory
{
	RedEyeToolbar(final RedEyeController context)
	{
		super(new DefaultContainer());

		// Both buttons act on the same canvas holder, so zooming in and out change one view.
		addNode(new ButtonItem(new ZoomInItem(context.getCanvasHolder())));
		addNode(new ButtonItem(new ZoomOutItem(context.getCanvasHolder())));
	}
}
