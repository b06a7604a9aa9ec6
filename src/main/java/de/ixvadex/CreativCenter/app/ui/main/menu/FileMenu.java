package de.ixvadex.CreativCenter.app.ui.main.menu;

import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.gui.book.CloseMenu;
import de.ixvadex.CreativCenter.app.gui.book.NewBookMenu;
import de.ixvadex.CreativCenter.app.gui.book.OpenBookMenu;
import de.ixvadex.CreativCenter.app.gui.book.RecentMenu;
import de.ixvadex.CreativCenter.app.gui.book.SaveBookMenu;
import de.ixvadex.CreativCenter.app.ui.controller.MainController;
import de.ixvadex.CreativCenter.app.ui.controller.ToolbarMenu;
import de.ixvadex.ui.menu.MenuPresenter;
import de.ixvadex.ui.binding.MenuBinding;
import de.ixvadex.ui.menu.SeparatorGroup;
import de.ixvadex.ui.widget.MenuItemGroup;

/**
 * The file menu: new, open, the recent books, save, close and quit. The mode is handed to the save
 * entry as its flag; MenuController passes 2.
 */
public final class FileMenu extends MenuPresenter
{
  public FileMenu(AppServices dm, MainController session, int menuStyle, int mode)
  {
    setCompact(true);
    // The ampersand makes D the menu's mnemonic.
    getContext().getStore().setName("&Datei");

    addNode(new MenuItemGroup(new NewBookMenu(session), menuStyle));
    addNode(new MenuItemGroup(new OpenBookMenu(dm), menuStyle));
    // The recent books come from the "mru" properties and open as a list under this entry.
    addNode(new MenuBinding(new RecentMenu(dm), menuStyle));

    // The two separators split the menu into new, open and recent; save and close; and the toolbar
    // entry.
    addNode(new SeparatorGroup(dm));

    // Only mode 2 sets the save entry's flag; any other mode leaves it false.
    addNode(new MenuItemGroup(new SaveBookMenu(dm, mode == 2), menuStyle));
    addNode(new MenuItemGroup(new CloseMenu(dm), menuStyle));

    addNode(new SeparatorGroup(dm));

    addNode(new MenuItemGroup(new ToolbarMenu(dm), menuStyle));

    // Without this the two SeparatorGroup nodes would not show as lines.
    setSeparatorsVisible(true);

    // Rebuilds the menu on book, history, page and UI events, as in EditMenu (save and close
    // appear once a book is open).
    addObserver(new EditMenuController(dm, session));
  }
}
