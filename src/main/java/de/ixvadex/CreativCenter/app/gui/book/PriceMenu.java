/*
 * Entry labelled "Preis" that shows the price through a CurrencyCell for the editor context, with
 * preferred horizontal size 2 like PaperMenu.
 */
package de.ixvadex.CreativCenter.app.gui.book;

import de.ixvadex.book.CurrencyCell;
import de.ixvadex.app.EditorContext;
import de.ixvadex.framework.mvc.model.DefaultComponent;

public final class PriceMenu extends DefaultComponent
{
	public PriceMenu( final EditorContext c )
	{
		setText( "Preis" );
		setHandler( new CurrencyCell( c, this ) );
		getRenderer().getAxisX().setPreferred( Integer.valueOf( 2 ) );
	}
}
