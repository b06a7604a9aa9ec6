/*
 * Menu entry that loads a book with the chosen settings through a SaveMenu handler.
 */
package de.ixvadex.CreativCenter.app.gui.book;

import de.ixvadex.book.BookControl;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.framework.mvc.model.DefaultComponent;

public final class LoadBookMenu extends DefaultComponent implements ModelComponent
{
	public LoadBookMenu( final BookControl c )
	{
		setText( "Buch laden" );
		setToolTipText( "Das Buch wird mit den gewählten Einstellungen geladen" );
		// 3456335 is the code SaveBookAction passes to finishAction when renaming the new book
		// fails.
		addErrorMessage( 3456335, "Fehler beim Anlegen der Datei. Bitte wählen Sie einen gültigen Speicherort und Dateinamen." );
		setHandler( new SaveMenu( c, this ) );
	}
}
