/*
 * Abstract EngineComponent base that keeps the ActionHistory given at construction for getOwner;
 * subclasses inherit an isEnabled that returns false and an empty execute.
 */
package de.ixvadex.component;

import de.ixvadex.action.history.ActionHistory;

public abstract class BaseComponent implements EngineComponent {
  private boolean visible = false;
  protected final ActionHistory owner;

  public BaseComponent(ActionHistory owner) {
    this.owner = owner;
  }

  public ActionHistory getOwner() {
    return owner;
  }

  public boolean isEnabled() {
    return false;
  }

  public void execute() {
  }
}
