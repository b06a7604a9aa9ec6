/*
 * Chain step that makes sure the parameter map holds a book file name under "fn". It keeps an
 * existing value or asks chooseBookFile(), then reports ACTION_CANCELLED if there is still no
 * name, else ACTION_PERFORMED.
 */
package de.ixvadex.CreativCenter.app.gui.book;

import de.ixvadex.ActionCodes;
import de.ixvadex.CreativCenter.app.ui.controller.MainController;
import de.ixvadex.basic.ColorListener;
import de.ixvadex.action.core.ActionContext;
import de.ixvadex.action.core.ActionTag;

import java.util.HashMap;

public final class FileNameDefaulter extends ActionContext implements ActionTag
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
			// A non-String value makes the cast throw; the trace is printed and the name stays
			// null, so the chooser is asked.
			fileName = (String)c.get( "fn" );
		}
		catch( final Exception ex )
		{
			ex.printStackTrace();
		}
		
		if( fileName == null )
		{
			fileName = controller.chooseBookFile();
			// Stored even when the chooser returns null.
			c.put( "fn", fileName );
		}
		
		if( fileName == null )
		{
			listener.onEvent( ActionCodes.ACTION_CANCELLED );
			return;
		}
		
		listener.onEvent( ActionCodes.ACTION_PERFORMED );
	}
}
