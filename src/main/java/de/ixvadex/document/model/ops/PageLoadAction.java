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
    // A null lookup result fails the action with -1 instead of completing.
    this.result = this.source.findPage(this.page);
    if (this.result == null)
    {
      moveForward(-1);
      return;
    }

    complete();
  }
}
