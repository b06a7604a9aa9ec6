package de.ixvadex.CreativCenter.app.ui.controller;

import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.context.fire.ManagedContext;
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

	/**
	 * The handler that closing the main window goes through: the book-state chain asks to save a
	 * changed book, then the application shuts down.
	 */
	public final ManagedContext getCloseHandler()
	{
		return getValue();
	}
}
