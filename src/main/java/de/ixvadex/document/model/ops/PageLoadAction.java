/*
 * Adds an empty picture placeholder to its page and reports success, or -1 when nothing was added.
 */
package de.ixvadex.document.model.ops;

import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.doc.page.Page;

public final class PageLoadAction extends PageAction
{
  public PageLoadAction(ManagedContext context, Page page)
  {
    super(context, page);
  }

  public void execute()
  {
    // The new holder is kept in the inherited item field. A null result ends the action as failed
    // before complete is reached.
    this.item = this.operations.addPictureHolder(this.page);
    if (this.item == null)
    {
      moveForward(-1);
      return;
    }

    complete();
  }
}
