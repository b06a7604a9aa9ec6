/*
 * SWT key listener that forwards each key code and modifier mask to EngineContext.hookRegistry
 * while enabled. A KeyStateListener registered with MainController turns forwarding off while
 * visibility is reported true.
 */
package de.ixvadex.CreativCenter.app.ui.main.keyboard;

import de.ixvadex.CreativCenter.app.ui.controller.MainController;
import de.ixvadex.CreativCenter.app.ui.controller.VisibilityListener;
import de.ixvadex.context.fire.EngineContext;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

public final class HotkeyForwarder
  implements Listener
{
  boolean enabled;
  private final MainController session = MainController.getInstance();
  private final VisibilityListener stateListener;

  public HotkeyForwarder()
  {
    this.enabled = true;
    this.stateListener = new KeyStateListener(this);
    this.session.addVisibilityListener(this.stateListener);
  }

  /**
   * Detaches the state listener added in the constructor; forwarding keeps whatever state it last
   * had.
   */
  public final void unregister() {
    this.session.removeVisibilityListener(this.stateListener);
  }

  public final void handleEvent(Event paramEvent) {
    if (!this.enabled) return;

    EngineContext.hookRegistry.dispatch(paramEvent.keyCode, paramEvent.stateMask);
  }
}
