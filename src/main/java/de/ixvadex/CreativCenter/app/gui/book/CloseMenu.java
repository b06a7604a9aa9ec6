/*
 * Menu entry labelled "close book", whose handler is a BookStateMenu that gets this entry as
 * context source.
 */
package de.ixvadex.CreativCenter.app.gui.book;

import de.ixvadex.book.BookControl;
import de.ixvadex.framework.mvc.model.DefaultComponent;

public final class CloseMenu extends DefaultComponent
{
	public CloseMenu( final BookControl c )
	{
		setText( "Buch schließen" );
		setHandler( new BookStateMenu( c, this ) );
		setErrorMessage( "Das Buch konnte nicht geschlossen werden." );
	}
}
