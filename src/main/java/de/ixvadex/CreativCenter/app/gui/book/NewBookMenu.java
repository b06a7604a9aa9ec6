/*
 * Entry for creating a new photo book, with accelerator 'n', the "new" icon and a PageSilentAction
 * handler for the MainController.
 */
package de.ixvadex.CreativCenter.app.gui.book;

import de.ixvadex.CreativCenter.app.ui.controller.MainController;
import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.ui.CompoundLabel;

public final class NewBookMenu extends DefaultComponent
{
	public NewBookMenu( final MainController c )
	{
		// Same modifier 262144 as the open and save entries.
		addAccelerator( new CompoundLabel( 'n', 262144 ) );
		setIconName( "new" );
		setText( "Neu" );
		setToolTipText( "Fotobuch erstellen" );
		setDescription( "Erstellen Sie ein neues Fotobuch" );
		setErrorMessage( "Fehler beim Anzeigen des Assistenten." );
		setHandler( new PageSilentAction( c, this ) );
	}
}
