/*
 * Menu entry that opens an existing photo book, with accelerator 'o', the "open" icon and an
 * OpenActionFactory handler.
 */
package de.ixvadex.CreativCenter.app.gui.book;

import de.ixvadex.book.BookControl;
import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.ui.CompoundLabel;

public final class OpenBookMenu extends DefaultComponent
{
	public OpenBookMenu( final BookControl c )
	{
		addAccelerator( new CompoundLabel( 'o', 262144 ) );
		setIconName( "open" );
		setText( "Öffnen" );
		setToolTipText( "Fotobuch öffnen" );
		setDescription( "Hier können Sie ein vorhandenes Fotobuch öffnen." );
		addErrorMessage( 2345100, "Die Datei konnte nicht geöffnet werden." );
		// Codes 1 and 2 match the missing-file and wrong-extension codes OpenFileAction hands to
		// its result; RecentMenu registers the same three texts.
		addErrorMessage( 1, "Die Datei konnte nicht gefunden werden." );
		addErrorMessage( 2, "Unbekannter Dateityp." );
		setHandler( new OpenActionFactory( c, this ) );
	}
}
