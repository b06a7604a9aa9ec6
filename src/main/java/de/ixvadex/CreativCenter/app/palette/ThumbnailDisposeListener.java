/*
 * Removes a ButtonBase from its panel's thumbnails list when it is disposed, so disposed buttons
 * drop out of the list that getTitle walks.
 */
package de.ixvadex.CreativCenter.app.palette;

import de.ixvadex.basic.colorpicker.ButtonBase;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;

final class ThumbnailDisposeListener
  implements DisposeListener
{
  private PaletteShelfPanel panel;
  
  ThumbnailDisposeListener(PaletteShelfPanel paramPaletteShelfPanel)
  {
    this.panel = paramPaletteShelfPanel;
  }
  
  public final void widgetDisposed(DisposeEvent paramDisposeEvent)
  {
    // The cast relies on this listener being attached to ButtonBase widgets alone.
    ButtonBase localButtonBase = (ButtonBase)paramDisposeEvent.widget;
    
    this.panel.thumbnails.remove(localButtonBase);
  }
}
