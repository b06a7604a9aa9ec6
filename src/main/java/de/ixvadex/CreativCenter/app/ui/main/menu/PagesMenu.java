package de.ixvadex.CreativCenter.app.ui.main.menu;

import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.editor.actions.pages.AddPagesMenuItem;
import de.ixvadex.CreativCenter.app.editor.actions.pages.DeletePagesMenuItem;
import de.ixvadex.ui.menu.MenuPresenter;
import de.ixvadex.ui.widget.MenuItemGroup;

/**
 * Submenu of the edit menu for the pages of the book: add pages and remove pages. (The page count
 * list is a choice of KeyedItems, which a menu's ComboBox cannot show; FormPanel offers it.)
 */
final class PagesMenu extends MenuPresenter
{
  PagesMenu(AppServices dm, int menuStyle)
  {
    // The ampersand makes S the submenu's mnemonic.
    getContext().getStore().setName("&Seiten");

    // Both entries get false as their flag; only menuStyle comes from the caller.
    addNode(new MenuItemGroup(new AddPagesMenuItem(dm, false), menuStyle));
    addNode(new MenuItemGroup(new DeletePagesMenuItem(dm, false), menuStyle));
  }
}
