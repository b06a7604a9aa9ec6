/*
 * Action whose execute calls updateFromSecondary on its document, which must be a ViewController;
 * ResetActionFactory creates a new one for each resolve.
 */
package de.ixvadex.CreativCenter.app.redeye;

import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.ActionTag;
import de.ixvadex.render.measure.ViewController;

final class ResetAction
extends ActionBase
implements ActionTag
{

	ResetAction(final ManagedContext document)
	{
		super(document);
	}
	
	@Override
	public final void reset()
	{
		// not implemented!
	}
	
	public final void execute()
	{
		((ViewController)super.document).updateFromSecondary();
	}

}
