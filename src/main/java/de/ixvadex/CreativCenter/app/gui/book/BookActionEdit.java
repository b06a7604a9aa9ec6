package de.ixvadex.CreativCenter.app.gui.book;

import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.ActionTag;
import de.ixvadex.book.BookControl;
import de.ixvadex.context.fire.ManagedContext;

/**
 * Writes the open book to its file through the BookControl document, then completes.
 */
public final class BookActionEdit extends ActionBase implements ActionTag
{
	public BookActionEdit( final ManagedContext c )
	{
		super( c );
	}

	/**
	 * The action keeps no state, so there is nothing to reset.
	 */
	@Override
	public final void reset()
	{
	}

	/**
	 * The action's document must be a BookControl, or the cast throws ClassCastException.
	 */
	public final void execute()
	{
		( (BookControl)document ).saveBook();
		complete();
	}
}
