/*
 * Runs on the display thread after a style is applied: it rebuilds the panel's shelf and, for
 * kinds 1 and 2, selects the "user" item if there is one and it is not already selected.
 */
package de.ixvadex.CreativCenter.app.palette;

final class ShelfRefreshTask
  implements Runnable
{
  private PaletteShelfPanel panel;
  private final int index;
  
  ShelfRefreshTask(PaletteShelfPanel paramPaletteShelfPanel, int paramInt)
  {
    this.panel = paramPaletteShelfPanel;
    this.index = paramInt;
  }
  
  public final void run()
  {
    this.panel.stop();
    if ((this.index == 1) || (this.index == 2))
    {
      if (this.panel.userItem == null) {
        return;
      }
      if (this.panel.shelf.getSelection()[0] == this.panel.userItem) {
        return;
      }
      this.panel.shelf.select(this.panel.userItem);
    }
  }
}
