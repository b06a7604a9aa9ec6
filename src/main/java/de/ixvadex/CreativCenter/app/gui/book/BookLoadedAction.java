/*
 * Finishes only when the BookControl held as its document reports complete(); otherwise it passes
 * -1 to moveForward and returns without calling complete(), and reset has nothing to clear.
 */
package de.ixvadex.CreativCenter.app.gui.book;

import de.ixvadex.book.BookControl;
import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.RetryAction;
import de.ixvadex.context.fire.ManagedContext;

public final class BookLoadedAction extends ActionBase implements RetryAction
{
	public BookLoadedAction( final ManagedContext c )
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
		final BookControl control = (BookControl)document;
		if( !control.complete() )
		{
			moveForward( -1 );
			return;
		}
		
		complete();
	}
}
