package de.ixvadex.CreativCenter.app.ui.main.menu;

import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.placeholder.actions.ImageEditorCommand;
import de.ixvadex.CreativCenter.app.placeholder.actions.ImageEditorOpenAction;
import de.ixvadex.CreativCenter.app.commands.page.userlayout.SaveLayoutMenuItem;
import de.ixvadex.menu2.MenuPresenter;
import de.ixvadex.ui.menu.SeparatorGroup;
import de.ixvadex.ui.widget.MenuItemGroup;

public final class SelectionMenu extends MenuPresenter
{
  private final AppServices documentModel;

  public SelectionMenu(AppServices documentModel, int menuStyle)
  {
    this.documentModel = documentModel;

    addItem(new SeparatorGroup(documentModel));
    addItem(new MenuItemGroup(new ImageEditorOpenAction(documentModel), menuStyle));
    addItem(new MenuItemGroup(new ImageEditorCommand(documentModel), menuStyle));
    addItem(new MenuItemGroup(new SaveLayoutMenuItem(documentModel), menuStyle));
    addItem(new ContextMenu(documentModel, menuStyle).build());
  }

  @Override
  public final boolean isVisible() {
    // Shown only while the model has a selection.
    int i = this.documentModel.getSelection() != null ? 1 : 0;
    return i != 0;
  }
}
