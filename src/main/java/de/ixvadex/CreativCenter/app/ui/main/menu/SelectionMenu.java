/*
 * Selection section: a separator, image editor open and command items, save layout, then
 * ContextMenu's entries inlined. isDone is true only while the model has a selected item.
 */
package de.ixvadex.CreativCenter.app.ui.main.menu;

import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.placeholder.actions.ImageEditorCommand;
import de.ixvadex.CreativCenter.app.placeholder.actions.ImageEditorOpenAction;
import de.ixvadex.CreativCenter.app.commands.page.userlayout.SaveLayoutMenuItem;
import de.ixvadex.ui.menu.MenuPresenter;
import de.ixvadex.ui.menu.SeparatorGroup;
import de.ixvadex.ui.widget.MenuItemGroup;

public final class SelectionMenu extends MenuPresenter
{
  private final AppServices documentModel;

  public SelectionMenu(AppServices documentModel, int menuStyle)
  {
    this.documentModel = documentModel;

    addNode(new SeparatorGroup(documentModel));
    addNode(new MenuItemGroup(new ImageEditorOpenAction(documentModel), menuStyle));
    addNode(new MenuItemGroup(new ImageEditorCommand(documentModel), menuStyle));
    addNode(new MenuItemGroup(new SaveLayoutMenuItem(documentModel), menuStyle));
    // Builds a ContextMenu only to take its nodes, which join this section directly.
    addNodes(new ContextMenu(documentModel, menuStyle).getNodes());
  }

  @Override
  public final boolean isDone() {
    int i = this.documentModel.getSelectedItem() != null ? 1 : 0;
    return i != 0;
  }
}
