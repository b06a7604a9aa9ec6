/*
 * Same check as BookLoadedAction but on an ActionView: completes only when the BookControl
 * document reports complete(), otherwise passes -1 to moveForward and returns.
 */
package de.ixvadex.CreativCenter.app.gui.book;

import de.ixvadex.editor.ActionView;
import de.ixvadex.book.BookControl;
import de.ixvadex.action.core.RetryAction;
import de.ixvadex.context.fire.ManagedContext;

public final class CloseBookAction extends ActionView implements RetryAction
{
	public CloseBookAction( final ManagedContext c )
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
		if( !( (BookControl)document ).complete() )
		{
			moveForward( -1 );
			return;
		}
		
		complete();
	}
}
