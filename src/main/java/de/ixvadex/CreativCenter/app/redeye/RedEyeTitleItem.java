package de.ixvadex.CreativCenter.app.redeye;

import de.ixvadex.context.fire.DisabledContext;
import de.ixvadex.b.a.b.a.model.DefaultComponent;

/**
 * The hint shown in the status bar of the red-eye editor.
 */
final class RedEyeTitleItem extends DefaultComponent
{
	RedEyeTitleItem(final RedEyeController context)
	{
		super.setTitle("Umfahren Sie das rote Auge mit gedrückter Maustaste und klicken Sie auf OK.");
		// A plain label: its command runs nothing.
		super.setValue(new DisabledContext(null, this));
	}
}
