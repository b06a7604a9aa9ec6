/*
 * Builds a PageSwapAction from the item and two bounds in the argument map, and builds nothing
 * unless all three are present.
 */
package de.ixvadex.spread.file;

import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.doc.content.page.item.PictureItem;
import de.ixvadex.document.model.ops.EditableNode;
import de.ixvadex.document.model.ops.PageOperation;
import de.ixvadex.geometry.Bounds;

import java.util.HashMap;

public final class PageSwapOpener
extends PageOperation
{
  public Action resolve(HashMap args, ManagedContext context)
  {
    PictureItem page = (PictureItem) args.get("ph");
    // The "dim" bounds are applied on execute and the "dio" bounds on retry.
    Bounds dim = (Bounds) args.get("dim");
    Bounds dio = (Bounds) args.get("dio");
    if ((page != null) && (dim != null) && (dio != null))
      return new PageSwapAction(context, page, dim, dio);
    return null;
  }

  public PageSwapOpener(EditableNode node, ModelComponent component)
  {
    super(node, component);
  }
}
