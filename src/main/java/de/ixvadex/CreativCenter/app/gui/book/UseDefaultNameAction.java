/*
 * Chain step that copies the "def" parameter into "fn", overwriting any existing name even with
 * null, and always reports ACTION_PERFORMED to the map's listener.
 */
package de.ixvadex.CreativCenter.app.gui.book;

import de.ixvadex.ActionCodes;
import de.ixvadex.action.core.ActionContext;
import de.ixvadex.action.chain.ChainLink;

import java.util.HashMap;

final class UseDefaultNameAction extends ActionContext implements ChainLink
{
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public final void apply( final HashMap c )
	{
		c.put( "fn", c.get( "def" ) );
		resolve( c ).onEvent( ActionCodes.ACTION_PERFORMED );
	}
}
