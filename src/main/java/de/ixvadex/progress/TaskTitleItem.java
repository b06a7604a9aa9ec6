/*
 * Context whose title follows the task at its index, falling back to the inherited title when that
 * task is absent. resolve yields no Action.
 */
package de.ixvadex.progress;

import de.ixvadex.action.core.Action;
import de.ixvadex.component.EngineComponent;
import de.ixvadex.context.fire.ManagedContext;

import java.util.HashMap;

public final class TaskTitleItem extends TaskBase {

  public TaskTitleItem(EngineComponent model, de.ixvadex.framework.mvc.model.ModelComponent itemModel, int taskIndex) {
    super(model, itemModel, taskIndex);
  }

  @Override
  final public String getTitle ()
  {
    final Task task = getTask();
    // A task whose title was never set returns null here, not the fallback.
    if ( task == null )
      return super.getTitle();
    return task.getTitle();
  }


  public final Action resolve(HashMap state, ManagedContext def) {
    return null;
  }
}
