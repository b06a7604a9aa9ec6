/*
 * Offers a move action for the picture item under "ph". It is enabled only while the editable node
 * has a current, unlocked item.
 */
package de.ixvadex.document.model.ops;

import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.doc.content.page.item.PictureItem;

import java.util.HashMap;

public final class SpreadOpener
extends PageOperation
{
  /**
   * A missing item gives no action.
   */
  public Action resolve(HashMap args, ManagedContext context)
  {
    PictureItem page = (PictureItem) args.get("ph");
    if (page == null)
      return null;
    return new MoveNodeAction(context, page);
  }

  public SpreadOpener(EditableNode node, ModelComponent component)
  {
    super(node, component);
  }

  /**
   * Beyond the base checks, a locked item disables the operation. Any exception while reading the
   * lock state also counts as disabled.
   */
  @Override
  public boolean isEnabled2()
  {
    if (!super.isEnabled2())
      return false;

    try
    {
      if (((EditableNode) this.engine).getNode().isLocked())
        return false;
    }
    catch (Exception ex)
    {
      return false;
    }

    return true;
  }
}
