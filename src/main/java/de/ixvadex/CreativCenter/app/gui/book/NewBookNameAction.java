/*
 * Like FileNameDefaulter but using chooseOrderFile(): it keeps an existing "fn" value, otherwise
 * asks for a file. A null answer reports ACTION_CANCELLED and leaves "fn" unset, and any name
 * reports ACTION_PERFORMED.
 */
package de.ixvadex.CreativCenter.app.gui.book;

import de.ixvadex.ActionCodes;
import de.ixvadex.CreativCenter.app.ui.controller.MainController;
import de.ixvadex.basic.ColorListener;
import de.ixvadex.action.core.ActionContext;
import de.ixvadex.action.core.ActionTag;

import java.util.HashMap;

public final class NewBookNameAction extends ActionContext implements ActionTag
{
	private static final MainController controller = MainController.getInstance();
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public final void apply( final HashMap c )
	{
		final ColorListener listener = resolve( c );
		String fileName = null;
		try
		{
			// A failed cast is swallowed without output, so a non-String value counts as missing
			// and the chooser is asked.
			fileName = (String)c.get( "fn" );
		}
		catch( final Exception ex )
		{
		}
		
		if( fileName == null )
		{
			if( ( fileName = controller.chooseOrderFile() ) == null )
			{
				listener.onEvent( ActionCodes.ACTION_CANCELLED );
				return;
			}
			
			c.put( "fn", fileName );
		}
		
		listener.onEvent( ActionCodes.ACTION_PERFORMED );
	}
}
