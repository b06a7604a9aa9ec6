package de.ixvadex.CreativCenter.app.ui.controller;

import de.ixvadex.ActionCodes;
import de.ixvadex.CreativCenter.app.core.MainApplication;
import de.ixvadex.basic.ColorListener;
import de.ixvadex.action.core.ActionContext;
import de.ixvadex.action.core.ActionTag;

import java.util.HashMap;

/**
 * Warning step before a change that may delete pages: asks whether to go on with the page-count
 * change (or, for the cover list, the cover change) and reports cancelled or performed to the
 * chain listener.
 */
public final class CloseBookCommand extends ActionContext implements ActionTag
{
	private final boolean cover;

	public CloseBookCommand()
	{
		this( false );
	}

	public CloseBookCommand( final boolean cover )
	{
		this.cover = cover;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public final void apply( final HashMap c )
	{
		final ColorListener listener = resolve( c );
		final MainController controller = MainController.getInstance();
		final int status;
		// 256 means the user cancelled
		if( ( status = cover ? controller.askCoverChange() : controller.askPageCountChange() ) == 256 )
		{
			// On cancel the item list is refreshed before the listener hears the cancellation.
			MainApplication.notifyItems().refresh();
			listener.onEvent( ActionCodes.ACTION_CANCELLED );
			return;
		}
		
		listener.onEvent( ActionCodes.ACTION_PERFORMED );
	}
}
