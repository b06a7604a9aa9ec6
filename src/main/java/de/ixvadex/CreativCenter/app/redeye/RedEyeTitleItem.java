package de.ixvadex.CreativCenter.app.redeye;

import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.context.fire.DisabledContext;

/**
 * The hint shown in the status bar of the red-eye editor; its context runs nothing.
 */
final class RedEyeTitleItem extends DefaultComponent
{
	RedEyeTitleItem(final RedEyeController context)
	{
		// This text is the user's only instruction: trace the eye with the mouse button held, then
		// press OK.
		super.setTitle("Umfahren Sie das rote Auge mit gedrückter Maustaste und klicken Sie auf OK.");
		super.setValue(new DisabledContext(context, this));
	}
}
