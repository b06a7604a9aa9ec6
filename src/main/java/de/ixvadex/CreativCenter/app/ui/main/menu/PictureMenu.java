/*
 * Builds the menu section for a picture. After a separator it adds the rotate submenu and the
 * background, fit and crop-reset entries, all with the given menu style.
 */
package de.ixvadex.CreativCenter.app.ui.main.menu;

import de.ixvadex.CreativCenter.app.editor.clipboard.actions.FitImageAction;
import de.ixvadex.CreativCenter.app.editor.clipboard.actions.ResetCropAction;
import de.ixvadex.CreativCenter.app.editor.clipboard.actions.SetBackgroundAction;
import de.ixvadex.book.DocumentDelegate;
import de.ixvadex.doc.pagecontent.image.PictureContent;
import de.ixvadex.ui.checkbox.MenuItemFactory;
import de.ixvadex.ui.menu.MenuPresenter;
import de.ixvadex.ui.menu.SeparatorGroup;
import de.ixvadex.ui.widget.MenuItemGroup;

public final class PictureMenu extends MenuPresenter
{
  private final DocumentDelegate model;

  public PictureMenu(DocumentDelegate model, int paramInt)
  {
    this.model = model;

    addNode(new SeparatorGroup(model));
    addNode(new ImageMenu(model, paramInt));
    addNode(new MenuItemGroup(new SetBackgroundAction(model), paramInt));
    addNode(new MenuItemFactory(new FitImageAction(model), paramInt));
    addNode(new MenuItemFactory(new ResetCropAction(model), paramInt));
  }

  @Override
  public final boolean isDone() {
    // True only when the model has a picture content and that content reports isReady; a missing
    // picture gives false, not an exception.
    PictureContent image = this.model.getDocument();
    if (image == null)
      return false;
    if (!image.isReady())
      return false;

    return true;
  }
}
