/*
 * Toolbar entry for changing the paper type, whose choices come from a PageListMenu; the remaining
 * calls set its horizontal layout.
 */
package de.ixvadex.CreativCenter.app.gui.book;

import de.ixvadex.app.EditorContext;
import de.ixvadex.framework.mvc.model.BaseComponent;

public final class PaperMenu extends BaseComponent
{
	public PaperMenu( final EditorContext c )
	{
		setText( "Papier" );
		setToolTipText( "Papiersorte ändern" );
		setErrorMessage( "Die Papiersorte konnte nicht geändert werden." );
		setHandler( new PageListMenu( c, this ) );
		// Preferred horizontal size 2, as in PriceMenu, with expanding switched on below.
		getRenderer().getAxisX().setPreferred( Integer.valueOf( 2 ) );
		getRegistry().setWidth( Integer.valueOf( 20 ) );
		getRegistry().setWidth( Integer.valueOf( 20 ) );
		getRenderer().getAxisX().setExpanding( Boolean.valueOf( true ) );
	}
}
