/*
 * Contract for components that expose an owning ActionHistory, an enabled flag and an execute
 * step.
 */
package de.ixvadex.component;

import de.ixvadex.action.history.ActionHistory;

public interface EngineComponent {

  ActionHistory getOwner();

  boolean isEnabled();

  void execute();
}
