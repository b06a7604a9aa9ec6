/*
 * Save entry with accelerator 's', the "SAVE" icon and save texts, handled by a PageCountAction
 * built with false, while BookStateMenu builds one with true.
 */
package de.ixvadex.CreativCenter.app.gui.book;

import de.ixvadex.book.BookControl;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.ui.CompoundLabel;

public final class SaveBookMenu extends DefaultComponent implements ModelComponent
{
	public SaveBookMenu( final BookControl c, final boolean x )
	{
		addAccelerator( new CompoundLabel( 's', 262144 ) );
		setIconName( "SAVE" );
		setText( "Speichern" );
		setToolTipText( "Speichern Sie die Buchdatei" );
		setDescription( "Hier können Sie die geöffnete Buchdatei auf dem gewählten Datenträger speichern." );
		setErrorMessage( "Buch konnte nicht gespeichert werden." );
		setHandler( new PageCountAction( c, false, this ) );
	}
}
