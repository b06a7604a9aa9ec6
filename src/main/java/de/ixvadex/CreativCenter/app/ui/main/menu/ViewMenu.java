package de.ixvadex.CreativCenter.app.ui.main.menu;

import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.editor.navigation.controls.FirstPageMenuItem;
import de.ixvadex.CreativCenter.app.editor.navigation.controls.LastPageMenuItem;
import de.ixvadex.CreativCenter.app.editor.navigation.controls.NextPageMenuItem;
import de.ixvadex.CreativCenter.app.editor.navigation.controls.PreviousPageMenuItem;
import de.ixvadex.CreativCenter.app.ui.controller.MainController;
import de.ixvadex.CreativCenter.app.ui.controller.PreviewMenu;
import de.ixvadex.ui.checkbox.MenuItemFactory;
import de.ixvadex.ui.menu.MenuPresenter;
import de.ixvadex.ui.menu.SeparatorGroup;
import de.ixvadex.ui.widget.MenuItemGroup;

/**
 * The view menu: the preview switch, then the page navigation (cover, previous, next, last page).
 */
public final class ViewMenu extends MenuPresenter
{
  public ViewMenu(AppServices dm, int menuStyle)
  {
    setCompact(true);
    getContext().getStore().setName("&Ansicht");

    // A check item: its state is the preview mode (UI mode 47) of the main controller.
    addNode(new MenuItemFactory(new PreviewMenu(MainController.getInstance()), menuStyle));

    addNode(new SeparatorGroup(dm));

    addNode(new MenuItemGroup(new FirstPageMenuItem(dm), menuStyle));
    addNode(new MenuItemGroup(new PreviousPageMenuItem(dm), menuStyle));
    addNode(new MenuItemGroup(new NextPageMenuItem(dm), menuStyle));
    addNode(new MenuItemGroup(new LastPageMenuItem(dm), menuStyle));

    setSeparatorsVisible(true);

    // Rebuilds the menu on book, history, page and UI events, as in EditMenu (the entries appear
    // once a book is open and follow the current page).
    addObserver(new EditMenuController(dm, MainController.getInstance()));
  }
}
