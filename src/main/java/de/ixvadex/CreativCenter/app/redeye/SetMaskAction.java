/*
 * Action that hands its stored mask to the RedEyeController document, which applies it, updates
 * the toolbar and closes the current target window; the action then marks itself complete.
 */
package de.ixvadex.CreativCenter.app.redeye;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.ActionBase;
import de.ixvadex.geometry.Bounds;

final class SetMaskAction extends ActionBase
{

	private Bounds mask;

	public SetMaskAction(final ManagedContext document, final Bounds mask)
	{
		super(document);
		this.mask=mask;
	}
	

	@Override
	public final void reset()
	{
		// not implemented
	}
	
	public final void execute()
	{
		DebugLog.logObject("doAction: setMask "+this.mask,this);
		((RedEyeController)super.document).applyMask(this.mask);
		super.complete();
	}

}
