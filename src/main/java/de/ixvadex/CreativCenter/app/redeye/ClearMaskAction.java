/*
 * Action that clears the RedEyeController's current target window; the document must be a
 * RedEyeController, or execute fails with ClassCastException.
 */
package de.ixvadex.CreativCenter.app.redeye;

import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.ActionBase;

final class ClearMaskAction extends ActionBase
{

	ClearMaskAction(RedEyeEditFactory document1,ManagedContext document)
	{
		super(document);
	}
	
	@Override
	public final void reset()
	{
		// nichts zu restoren
	}

	public final void execute()
	{
		((RedEyeController)super.document).clearCurrent();
		super.complete();
	}

}
