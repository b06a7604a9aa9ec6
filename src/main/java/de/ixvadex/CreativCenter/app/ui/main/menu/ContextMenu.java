package de.ixvadex.CreativCenter.app.ui.main.menu;

import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.placeholder.actions.PlaceholderEditAction;
import de.ixvadex.CreativCenter.app.core.ui.actions.placeholder.editors.PlaceholderDuplicateAction;
import de.ixvadex.CreativCenter.app.core.ui.actions.placeholder.editors.ClearContentAction;
import de.ixvadex.book.DocumentDelegate;
import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.menu2.MenuPresenter;
import de.ixvadex.ui.menu.SeparatorGroup;
import de.ixvadex.ui.widget.MenuItemGroup;

public final class ContextMenu extends MenuPresenter
{
  private final AppServices documentModel;

  public ContextMenu(AppServices model, int paramInt)
  {
    this.documentModel = model;

    addItem(new SeparatorGroup(this.documentModel));
    addItem(new MenuItemGroup(new PlaceholderEditAction(this.documentModel), paramInt));
    addItem(new MenuItemGroup(new ClearContentAction(this.documentModel), paramInt));
    addItem(new MenuItemGroup(new PlaceholderDuplicateAction(this.documentModel, PicturePage.class), paramInt));
    addItem(new ArrangeMenu(this.documentModel, paramInt));

    // Looked up once, when the menu is built. The cast fails with a ClassCastException if the
    // component found is not a DocumentDelegate.
    DocumentDelegate selectedObject = (DocumentDelegate)this.documentModel.findComponent(PicturePage.class);

    addItem(new ViewMenu(selectedObject, paramInt).build());
    addItem(new PageMenu(selectedObject, paramInt).build());
  }

  @Override
  public final boolean isVisible() {
    // Shown only while the model has a selected item.
    boolean visible = this.documentModel.getSelectedItem() != null;

    System.out.println(new StringBuilder("contextph willbevisible ").append(visible).toString());
    return visible;
  }
}
