/*
 * Context used by QuitMenu. Resolving it returns a new CloseAction bound to this context, whatever
 * the state map or definition passed in.
 */
package de.ixvadex.menu;

import de.ixvadex.action.core.Action;
import de.ixvadex.component.EngineComponent;
import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.context.fire.ManagedContext;

import java.util.HashMap;

public class ActionMenu extends EngineContext {
  public ActionMenu(EngineComponent parent, de.ixvadex.framework.mvc.model.ModelComponent model) {
    super(parent, model);
  }

  public final Action resolve(HashMap state, ManagedContext def) {
    return new CloseAction(this);
  }
}
