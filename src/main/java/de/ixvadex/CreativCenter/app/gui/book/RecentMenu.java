/*
 * Submenu "recently opened" with a fixed icon path, the open-error texts for codes 2345100, 1 and
 * 2 as in OpenBookMenu, and a RecentFilesMenu handler that lists the entries.
 */
package de.ixvadex.CreativCenter.app.gui.book;

import de.ixvadex.framework.mvc.model.BaseComponent;

public final class RecentMenu extends BaseComponent
{
	public RecentMenu( final PageBookSource c )
	{
		setText( "Zuletzt geöffnet" );
		setIconPath( "data/images/icons/sys/w32/small/" );
		setIconName( "ccb" );
		addErrorMessage( 2345100, "Die Datei konnte nicht geöffnet werden." );
		addErrorMessage( 1, "Die Datei konnte nicht gefunden werden." );
		addErrorMessage( 2, "Unbekannter Dateityp." );
		setHandler( new RecentFilesMenu( c, this ) );
	}
}
