package de.ixvadex.CreativCenter.app.ui.main.menu;

import de.ixvadex.CreativCenter.app.editor.clipboard.actions.ResetRotationAction;
import de.ixvadex.CreativCenter.app.editor.clipboard.actions.Rotate180Action;
import de.ixvadex.CreativCenter.app.editor.clipboard.actions.RotateLeft90Action;
import de.ixvadex.CreativCenter.app.editor.clipboard.actions.RotateRight90Action;
import de.ixvadex.book.DocumentDelegate;
import de.ixvadex.ui.menu.MenuPresenter;
import de.ixvadex.ui.widget.MenuItemGroup;

/**
 * Submenu of the picture entries that turns the picture in its placeholder: 90 degrees left, 90
 * degrees right, 180 degrees, and back to no rotation.
 */
final class ImageMenu extends MenuPresenter
{
  ImageMenu(DocumentDelegate model, int menuStyle)
  {
    // The ampersand makes D the submenu's mnemonic.
    getContext().getStore().setName("&Drehen");

    // Entries show in the order they are added: left, right, 180 degrees, reset.
    addNode(new MenuItemGroup(new RotateLeft90Action(model), menuStyle));
    addNode(new MenuItemGroup(new RotateRight90Action(model), menuStyle));
    addNode(new MenuItemGroup(new Rotate180Action(model), menuStyle));
    addNode(new MenuItemGroup(new ResetRotationAction(model), menuStyle));
  }
}
