package de.ixvadex.CreativCenter.app.ui.main.keyboard.panel;

import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.ui.main.keyboard.HotkeyForwarder;
import de.ixvadex.event.dispatch.Lifecycle;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * The keyboard of the main window: while the window is open, every key press goes through
 * HotkeyForwarder to the shortcuts of the menu and toolbox entries. MainWindow.close calls start, which
 * takes the listener off again.
 */
public final class ContentPanel implements Lifecycle
{
  private final Display display;
  private final HotkeyForwarder keys = new HotkeyForwarder();

  public ContentPanel(Composite parent, AppServices services)
  {
    this.display = parent.getDisplay();
    // A display filter sees every key press of the display before any widget does; it stays until
    // start removes it.
    this.display.addFilter(SWT.KeyDown, this.keys);
  }

  public final void start()
  {
    this.display.removeFilter(SWT.KeyDown, this.keys);
    // Also detaches the forwarder from the MainController singleton, so nothing keeps it reachable
    // afterwards.
    this.keys.unregister();
  }

  /**
   * Nothing to do: the listener is taken off in start.
   */
  public final void stop()
  {
  }
}
