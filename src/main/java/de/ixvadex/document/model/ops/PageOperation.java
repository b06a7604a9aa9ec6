/*
 * Base for operations that act on the editable node's current picture item. Its chain puts that
 * item into the argument map, and subclasses then build their action from it. It stays disabled
 * while there is no current item.
 */
package de.ixvadex.document.model.ops;

import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.action.chain.ChainLink;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.doc.content.page.item.PictureItem;

public abstract class PageOperation
extends EngineContext
{
  public PageOperation(EditableNode node, ModelComponent component)
  {
    super(node, component);
  }

  /**
   * Each run starts with a PutPageAction, which stores the current item under "ph" for the
   * subclass resolvers.
   */
  @Override
  protected final ChainLink createChain()
  {
    return new PutPageAction(this);
  }

  /**
   * The engine must be an EditableNode, or the cast throws.
   */
  protected final PictureItem getPage()
  {
    return ((EditableNode) this.engine).getNode();
  }

  /**
   * The base check comes first, and the operation is also disabled when no item is current.
   */
  @Override
  public boolean isEnabled2()
  {
    if (!super.isEnabled2())
      return false;

    if (getPage() == null)
      return false;

    return true;
  }
}
