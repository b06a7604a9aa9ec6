/*
 * Top-level menu titled "&?" with a help item and an about item, both built from the
 * MainController session.
 */
package de.ixvadex.CreativCenter.app.ui.main.menu;

import de.ixvadex.CreativCenter.app.ui.controller.HelpMenu;
import de.ixvadex.CreativCenter.app.ui.controller.MainController;
import de.ixvadex.menu.AboutMenu;
import de.ixvadex.ui.menu.MenuPresenter;
import de.ixvadex.ui.widget.MenuItemGroup;

public final class ToolMenu extends MenuPresenter
{
  public ToolMenu(MainController session, int paramInt)
  {
    getContext().getStore().setName("&?");

    addNode(new MenuItemGroup(new HelpMenu(session), paramInt));
    addNode(new MenuItemGroup(new AboutMenu(session), paramInt));
  }
}
