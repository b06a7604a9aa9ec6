/*
 * Builds the compact "&Bearbeiten" menu: undo, the selection entries inlined, the pages submenu, a
 * separator and a settings item. An EditMenuController observer refreshes it on model and session
 * events.
 */
package de.ixvadex.CreativCenter.app.ui.main.menu;

import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.ui.controller.MainController;
import de.ixvadex.CreativCenter.app.ui.controller.SettingsMenu;
import de.ixvadex.CreativCenter.app.core.history.UndoAction;
import de.ixvadex.ui.menu.MenuPresenter;
import de.ixvadex.ui.menu.SeparatorGroup;
import de.ixvadex.ui.widget.MenuItemGroup;

public final class EditMenu extends MenuPresenter
{
  public EditMenu(AppServices dm, MainController session, int menuStyle)
  {
    setCompact(true);
    getContext().getStore().setName("&Bearbeiten");

    addNode(new MenuItemGroup(new UndoAction(dm), menuStyle));

    addNodes(new SelectionMenu(dm, menuStyle).getNodes());

    addNode(new PagesMenu(dm, menuStyle));

    addNode(new SeparatorGroup(dm));

    addNode(new MenuItemGroup(new SettingsMenu(session), menuStyle));

    setSeparatorsVisible(true);

    addObserver(new EditMenuController(dm, session));
  }
}
