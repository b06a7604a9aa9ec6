/*
 * Menu section with a separator and copy, paste and cut image actions bound to one
 * DocumentDelegate; isDone is true only while that delegate has file info.
 */
package de.ixvadex.CreativCenter.app.ui.main.menu;

import de.ixvadex.CreativCenter.app.editor.clipboard.actions.CopyImageAction;
import de.ixvadex.CreativCenter.app.editor.clipboard.actions.CutImageAction;
import de.ixvadex.CreativCenter.app.editor.clipboard.actions.PasteImageAction;
import de.ixvadex.book.DocumentDelegate;
import de.ixvadex.ui.menu.MenuPresenter;
import de.ixvadex.ui.menu.SeparatorGroup;
import de.ixvadex.ui.widget.MenuItemGroup;

public final class PageMenu extends MenuPresenter
{
  private final DocumentDelegate documentModel;

  public PageMenu(DocumentDelegate model, int paramInt)
  {
    this.documentModel = model;

    addNode(new SeparatorGroup(this.documentModel));
    addNode(new MenuItemGroup(new CopyImageAction(this.documentModel), paramInt));
    addNode(new MenuItemGroup(new PasteImageAction(this.documentModel), paramInt));
    addNode(new MenuItemGroup(new CutImageAction(this.documentModel), paramInt));
  }

  @Override
  public final boolean isDone() {
    // The int flag is just the null test; the method returns true exactly when getFileInfo is
    // non-null.
    int i = this.documentModel.getFileInfo() != null ? 1 : 0;
    return i != 0;
  }
}
