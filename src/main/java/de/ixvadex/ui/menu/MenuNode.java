/*
 * A view node that owns one SWT Menu, which getWidget and snapshot both return. apply and reset do
 * nothing. dispose removes the menu and, when the menu hangs under a cascade item, that item too,
 * so the entry goes away from the parent menu.
 */
package de.ixvadex.ui.menu;

import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.framework.mvc.views.CompositeBase;

import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

public class MenuNode extends CompositeBase
{

	private Menu menu;

	public MenuNode(final Menu aMenu, final ModelComponent aContext)
	{
		super(aContext);
		this.menu = aMenu;
		aMenu.getDisplay();
	}

	public final void apply()
	{
	}

	public final void reset()
	{
	}

	public final Object snapshot()
	{
		return this.menu;
	}

	/**
	 * Dispose menu + parent menu item
	 */
	@Override
	public void dispose()
	{
		// Returning early lets dispose be called more than once.
		if (this.menu.isDisposed())
			return;
		// The parent item is read before the menu is disposed; afterwards it can no longer be
		// read.
		final MenuItem parentItem = this.menu.getParentItem();
		this.menu.dispose();
		if (parentItem != null)
			parentItem.dispose();
	}

	public final Object getWidget()
	{
		final MenuNode self = this;
		return self.menu;
	}
}
