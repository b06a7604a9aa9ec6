/*
 * Submenu titled "&Anordnung" (the ampersand marks the mnemonic) with four action items in
 * insertion order: send to background, text editor open, text editor command and duplicate
 * placeholder.
 */
package de.ixvadex.CreativCenter.app.ui.main.menu;

import de.ixvadex.CreativCenter.app.placeholder.actions.DuplicatePlaceholderAction;
import de.ixvadex.CreativCenter.app.placeholder.actions.SendToBackgroundAction;
import de.ixvadex.CreativCenter.app.placeholder.actions.TextEditorCommand;
import de.ixvadex.CreativCenter.app.placeholder.actions.TextEditorOpenAction;
import de.ixvadex.spread.file.FileImportHandler;
import de.ixvadex.ui.menu.MenuPresenter;
import de.ixvadex.ui.widget.MenuItemGroup;

public final class ArrangeMenu extends MenuPresenter
{
  /**
   * Package-private, so it is built only inside this package; all four items share the same model
   * and style.
   */
  ArrangeMenu(FileImportHandler documentModel, int menuStyle)
  {
    getContext().getStore().setName("&Anordnung");

    addNode(new MenuItemGroup(new SendToBackgroundAction(documentModel), menuStyle));
    addNode(new MenuItemGroup(new TextEditorOpenAction(documentModel), menuStyle));
    addNode(new MenuItemGroup(new TextEditorCommand(documentModel), menuStyle));
    addNode(new MenuItemGroup(new DuplicatePlaceholderAction(documentModel), menuStyle));
  }
}
