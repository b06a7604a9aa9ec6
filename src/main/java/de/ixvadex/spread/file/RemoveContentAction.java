/*
 * Removes a picture item's content through the document's PageEditor as an undoable action.
 */
package de.ixvadex.spread.file;

import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.doc.content.page.item.PictureItem;
import de.ixvadex.doc.model.page.content.PageContent;
import de.ixvadex.undo.AbstractUndoAction;
import de.ixvadex.undo.PageEditor;

public final class RemoveContentAction
extends AbstractUndoAction
{
  public RemoveContentAction(ManagedContext context, PictureItem page)
  {
    // The item must also be a PageContent, or the cast throws.
    super(context, (PageContent) page);
  }

  public void execute()
  {
    // A false result from removePage fails the action with -1.
    if (!((PageEditor) this.document).removePage(this.pending))
    {
      moveForward(-1);
      return;
    }
    complete();
  }
}
