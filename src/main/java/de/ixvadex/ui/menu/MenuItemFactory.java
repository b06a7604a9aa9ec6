/*
 * Widget creator for MenuPresenter: given a parent Menu, it adds a cascade item with its own
 * submenu. The item is labelled with the name of the presenter's context store, or "..." when that
 * name is null.
 */
package de.ixvadex.ui.menu;

import de.ixvadex.event.dispatch.WidgetCreator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

final class MenuItemFactory implements WidgetCreator
{
private MenuPresenter presenter;

MenuItemFactory(final MenuPresenter presenter)
{
	super();
	this.presenter = presenter;
}

public final Object transform(final Object parent) 
	{
	final MenuItem item = new MenuItem((Menu)parent, SWT.CASCADE);
	final Menu subMenu = new Menu(item);
	item.setMenu(subMenu);
	String title = presenter.getContext().getStore().getName();
	if (title == null) title = "...";
	item.setText(title);
	// The submenu is returned rather than the item, so further entries can be created inside it.
	return subMenu;
	}
}
