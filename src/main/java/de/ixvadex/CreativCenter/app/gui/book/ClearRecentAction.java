/*
 * Casts its document to MainController, calls openUpdate() on it and then completes; there is no
 * failure path, and reset holds no state.
 */
package de.ixvadex.CreativCenter.app.gui.book;

import de.ixvadex.CreativCenter.app.ui.controller.MainController;
import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.ActionTag;
import de.ixvadex.context.fire.ManagedContext;

public final class ClearRecentAction extends ActionBase implements ActionTag
{
	public ClearRecentAction( final ManagedContext c )
	{
		super( c );
	}
	
	@Override
	public final void reset()
	{
	}
	
	@Override
	public final void execute()
	{
		// The document must be a MainController, or this cast throws ClassCastException.
		final MainController controller = ( (MainController)document );
		controller.openUpdate();
		complete();
	}
}
