/*
 * Selects the tab in the layout folder that matches an applied style's key, "layout" or "bg";
 * other keys leave both folders' selection unchanged.
 */
package de.ixvadex.CreativCenter.app.palette;

import de.ixvadex.doc.style.PageStyle;

final class TabSelectionUpdater
  implements Runnable
{
  private PaletteTabPanel tabPanel;
  private final PageStyle style;
  
  TabSelectionUpdater(PaletteTabPanel paramPaletteTabPanel, PageStyle paramPageStyle)
  {
    this.tabPanel = paramPaletteTabPanel;
    this.style = paramPageStyle;
  }
  
  public final void run()
  {
    // Writing the literal first also handles a null key without an exception.
    if ("layout".equals(this.style.getKey())) {
      this.tabPanel.layoutFolder.setSelection(this.tabPanel.layoutTab);
    } else if ("bg".equals(this.style.getKey())) {
      this.tabPanel.layoutFolder.setSelection(this.tabPanel.backgroundTab);
    }
  }
}
