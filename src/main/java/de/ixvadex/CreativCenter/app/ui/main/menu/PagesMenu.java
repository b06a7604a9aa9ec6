package de.ixvadex.CreativCenter.app.ui.main.menu;

import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.editor.actions.pages.AddPagesMenuItem;
import de.ixvadex.CreativCenter.app.editor.actions.pages.DeletePagesMenuItem;
import de.ixvadex.CreativCenter.app.editor.actions.pages.PageCountDialog;
import de.ixvadex.menu2.MenuPresenter;
import de.ixvadex.ui.binding.MenuBinding;
import de.ixvadex.ui.widget.MenuItemGroup;

/**
 * Submenu of the edit menu for the pages of the book: add pages, remove pages, and the page count
 * as a list of the counts the book allows.
 */
final class PagesMenu extends MenuPresenter
{
  PagesMenu(AppServices dm, int menuStyle)
  {
    getContext().getStore().setName("&Seiten");

    addNode(new MenuItemGroup(new AddPagesMenuItem(dm, false), menuStyle));
    addNode(new MenuItemGroup(new DeletePagesMenuItem(dm, false), menuStyle));
    addNode(new MenuBinding(new PageCountDialog(dm, false), menuStyle));
  }
}
