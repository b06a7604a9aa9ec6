/*
 * Menu of actions for the selected placeholder: a separator group, edit, clear content and
 * PicturePage duplicate items, the arrange submenu, then the entries of a PictureMenu and a
 * PageMenu bound to the model's PicturePage component.
 */
package de.ixvadex.CreativCenter.app.ui.main.menu;

import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.placeholder.actions.PlaceholderEditAction;
import de.ixvadex.CreativCenter.app.core.ui.actions.placeholder.editors.PlaceholderDuplicateAction;
import de.ixvadex.CreativCenter.app.core.ui.actions.placeholder.editors.ClearContentAction;
import de.ixvadex.book.DocumentDelegate;
import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.ui.menu.MenuPresenter;
import de.ixvadex.ui.menu.SeparatorGroup;
import de.ixvadex.ui.widget.MenuItemGroup;

public final class ContextMenu extends MenuPresenter
{
  private final AppServices documentModel;

  public ContextMenu(AppServices model, int paramInt)
  {
    this.documentModel = model;

    addNode(new SeparatorGroup(this.documentModel));
    addNode(new MenuItemGroup(new PlaceholderEditAction(this.documentModel), paramInt));
    addNode(new MenuItemGroup(new ClearContentAction(this.documentModel), paramInt));
    addNode(new MenuItemGroup(new PlaceholderDuplicateAction(this.documentModel, PicturePage.class), paramInt));
    addNode(new ArrangeMenu(this.documentModel, paramInt));

    // Looked up once, during construction; the cast throws ClassCastException if findComponent
    // returns another type.
    DocumentDelegate selectedObject = (DocumentDelegate)this.documentModel.findComponent(PicturePage.class);

    // Only the nodes are taken, so the picture and page entries join this menu directly instead of
    // forming submenus.
    addNodes(new PictureMenu(selectedObject, paramInt).getNodes());
    addNodes(new PageMenu(selectedObject, paramInt).getNodes());
  }

  @Override
  public final boolean isDone() {
    // Visible only while the model has a selected item; each check also prints the result to
    // standard output.
    boolean visible = this.documentModel.getSelectedItem() != null;

    System.out.println(new StringBuilder("contextph willbevisible ").append(visible).toString());
    return visible;
  }
}
