/*
 * Abstract base for replayable actions tied to a ManagedContext. finishAction is final here, so
 * subclasses always get the ActionBase behaviour.
 */
package de.ixvadex.editor;

import de.ixvadex.ActionCodes;
import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.ReplayAction;
import de.ixvadex.context.fire.ManagedContext;

public abstract class ActionView extends ActionBase implements ReplayAction
{
  public ActionView(ManagedContext owner)
  {
    super(owner);
  }

  public final void finishAction(ActionCodes actionId, int success)
  {
    super.finishAction(actionId, success);
  }

}
