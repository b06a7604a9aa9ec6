/*
 * Display-thread step for page changes that refreshes the drag flags and tooltips of the panel's
 * thumbnails.
 */
package de.ixvadex.CreativCenter.app.palette;

final class ShelfUpdateTask
  implements Runnable
{
  private PaletteShelfPanel panel;
  
  ShelfUpdateTask(PaletteShelfPanel paramPaletteShelfPanel)
  {
    this.panel = paramPaletteShelfPanel;
  }
  
  public final void run()
  {
    this.panel.getTitle();
  }
}
