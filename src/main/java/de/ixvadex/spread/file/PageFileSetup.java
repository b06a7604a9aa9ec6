/*
 * Copies a picture item onto a page as an undoable action, keeping the copy in the inherited item
 * field.
 */
package de.ixvadex.spread.file;

import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.ActionDelegate;
import de.ixvadex.action.core.UndoAction;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.content.page.item.PictureItem;
import de.ixvadex.document.model.ops.NodeOperations;
import de.ixvadex.document.model.ops.PageAction;

public final class PageFileSetup
extends PageAction
implements ActionDelegate, UndoAction
{
  private final PictureItem pageResult;

  public PageFileSetup(ManagedContext context, Page page,
      PictureItem pageResult)
  {
    super(context, page);
    this.pageResult = pageResult;
  }

  /**
   * The document must implement NodeOperations. A null copy fails with -1. When the document is an
   * ObservablePageHolder, the copy also becomes its current item.
   */
  public void execute()
  {
    this.item = ((NodeOperations) document).copyItem(this.pageResult,
        this.page);
    if (this.item == null)
    {
      moveForward(-1);
      return;
    }

    complete();
  }
}
