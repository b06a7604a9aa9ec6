/*
 * Decides which tab folder of a PaletteTabPanel is visible for a page. The folder to show is moved
 * from contentHost onto the panel's composite and gets extrasHost as its Extras tab control, while
 * the other folder goes back to contentHost. Each folder is moved only if it exists and is not
 * disposed.
 */
package de.ixvadex.CreativCenter.app.palette;

import de.ixvadex.doc.content.page.CoverPage;
import de.ixvadex.doc.page.Page;

final class TabVisibilityUpdater implements Runnable
{
  private PaletteTabPanel panel;
  private final Page documentState;
  
  TabVisibilityUpdater(PaletteTabPanel paramPaletteTabPanel, Page paramPage)
  {
    this.panel = paramPaletteTabPanel;
    this.documentState = paramPage;
  }
  
  public final void run()
  {
    // With no page, both folders go back to contentHost and the method returns without a layout
    // pass.
    if (this.documentState == null)
    {
      if ((this.panel.layoutFolder != null) && 
        (!this.panel.layoutFolder.isDisposed())) {
        this.panel.layoutFolder.setParent(this.panel.contentHost);
      }
      if ((this.panel.coverFolder != null) && 
        (!this.panel.coverFolder.isDisposed())) {
        this.panel.coverFolder.setParent(this.panel.contentHost);
      }
      return;
    }
    // A CoverPage shows the cover folder; any other page shows the layout folder.
    if (CoverPage.class.isInstance(this.documentState))
    {
      if ((this.panel.layoutFolder != null) && 
        (!this.panel.layoutFolder.isDisposed())) {
        this.panel.layoutFolder.setParent(this.panel.contentHost);
      }
      if ((this.panel.coverFolder != null) && 
        (!this.panel.coverFolder.isDisposed()))
      {
        this.panel.coverFolder.setParent(this.panel.getComposite());
        
        this.panel.extrasHost.setParent(this.panel.coverFolder);
        this.panel.extrasCoverTab.setControl(this.panel.extrasHost);
      }
    }
    else
    {
      if ((this.panel.layoutFolder != null) && 
        (!this.panel.layoutFolder.isDisposed()))
      {
        this.panel.layoutFolder.setParent(this.panel.getComposite());
        
        this.panel.extrasHost.setParent(this.panel.layoutFolder);
        this.panel.extrasTab.setControl(this.panel.extrasHost);
      }
      if ((this.panel.coverFolder != null) && 
        (!this.panel.coverFolder.isDisposed())) {
        this.panel.coverFolder.setParent(this.panel.contentHost);
      }
    }
    // The layout pass lets the moved folders take their form data positions in their new parents.
    this.panel.getComposite().layout();
  }
}
