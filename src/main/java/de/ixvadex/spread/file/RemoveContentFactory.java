/*
 * Offers content removal for the current picture item, and only when that item has a source and is
 * valid.
 */
package de.ixvadex.spread.file;

import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.doc.content.page.item.PictureItem;
import de.ixvadex.document.model.ops.PageOperation;
import de.ixvadex.undo.PageEditor;

import java.util.HashMap;

public final class RemoveContentFactory
extends PageOperation
{
  public Action resolve(HashMap args, ManagedContext context)
  {
    PictureItem page = (PictureItem) args.get("ph");
    if (page == null)
      return null;
    return new RemoveContentAction(context, page);
  }

  /**
   * The editor serves as the operation's node, so the PageEditor cast in isEnabled2 holds.
   */
  public RemoveContentFactory(PageEditor pageEditor, ModelComponent component)
  {
    super(pageEditor, component);
  }

  /**
   * Each check must pass in order: base enablement, a current item, a source, and validity.
   */
  @Override
  public boolean isEnabled2()
  {
    if (!super.isEnabled2())
      return false;

    PictureItem page = ((PageEditor) this.engine).getNode();
    if (page == null) return false;

    if (!page.hasSource()) {
      return false;
    }

    return page.isValid();
  }
}
