/*
 * The first link of a page operation's chain. It makes sure the argument map carries a picture
 * item under "ph" and then signals success.
 */
package de.ixvadex.document.model.ops;

import de.ixvadex.ActionCodes;
import de.ixvadex.action.core.ActionContext;
import de.ixvadex.action.chain.ChainLink;
import de.ixvadex.basic.ColorListener;

import java.util.HashMap;

final class PutPageAction
extends ActionContext
implements ChainLink
{
  private PageOperation owner;

  PutPageAction(PageOperation operation)
  {
    this.owner = operation;
  }

  /**
   * A value already present under "ph" is kept, so the caller's choice overrides the owner's
   * current item. Both paths report ACTION_PERFORMED to the listener resolved from the arguments.
   */
  public void apply(HashMap args)
  {
    ColorListener listener = resolve(args);
    if (args.get("ph") != null)
    {
      listener.onEvent(ActionCodes.ACTION_PERFORMED);
      return;
    }
    // The stored value may be null. The resolvers then read null and build no action.
    args.put("ph", owner.getPage());
    listener.onEvent(ActionCodes.ACTION_PERFORMED);
  }
}
