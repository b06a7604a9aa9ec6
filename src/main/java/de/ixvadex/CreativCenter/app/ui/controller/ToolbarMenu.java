package de.ixvadex.CreativCenter.app.ui.controller;

import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.menu.QuitMenu;
import de.ixvadex.ui.CompoundLabel;

/**
 * Quit menu variant with two accelerators, both routed to a MenuGroup handler.
 */
public final class ToolbarMenu extends QuitMenu
{
	public ToolbarMenu( final AppServices services )
	{
		super( services );
		
		addAccelerator( new CompoundLabel( 16777229, 65536 ) );
		addAccelerator( new CompoundLabel( 'b', 262144 ) );
		setHandler( new MenuGroup( services, this ) );
	}
}
