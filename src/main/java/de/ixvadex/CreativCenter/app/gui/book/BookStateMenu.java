/*
 * Book action handler whose resolve ignores its parameter map and returns a new BookLoadedAction
 * for the given context each time. The constructor also attaches a PageCountAction for the same
 * control and source.
 */
package de.ixvadex.CreativCenter.app.gui.book;

import de.ixvadex.book.AbstractBookAction;
import de.ixvadex.book.BookControl;
import de.ixvadex.action.core.Action;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.framework.mvc.model.ModelComponent;

import java.util.HashMap;

public final class BookStateMenu extends AbstractBookAction
{
	@SuppressWarnings("rawtypes")
	@Override
	public final Action resolve( final HashMap params, final ManagedContext g2 )
	{
		return new BookLoadedAction( g2 );
	}
	
	public BookStateMenu( final BookControl c, final ModelComponent contextSource )
	{
		super( c, contextSource );
		// The true flag sets this PageCountAction apart from the one SaveBookMenu builds with
		// false.
		attachHandler( new PageCountAction( c, true, contextSource ) );
	}
}
