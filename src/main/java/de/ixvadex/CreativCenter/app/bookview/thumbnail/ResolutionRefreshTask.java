/*
 * Refreshes the resolution display of a DpiLabel for one page item. It first blanks the value,
 * leaves only spaces in the caption and sets the medium colour; then, for a PicturePage that
 * reports isPicture, it shows the image DPI. The colour is poor below 150 and excellent from 300
 * (dpi > 299), so 200 stays medium.
 */
package de.ixvadex.CreativCenter.app.bookview.thumbnail;

import de.ixvadex.doc.model.page.content.PageItem;
import de.ixvadex.doc.pagecontent.image.PicturePage;

import org.eclipse.swt.widgets.Label;

final class ResolutionRefreshTask implements Runnable
{
  private DpiLabel owner;
  private final PageItem document;
  
  ResolutionRefreshTask(DpiLabel widget, PageItem docNode)
  {
    this.owner = widget;
    this.document = docNode;
  }
  
  public final void run()
  {
    PageItem document = this.document;
    Label valueLabel = this.owner.valueLabel;
    Label captionLabel = this.owner.captionLabel;
    valueLabel.setText("");
    captionLabel.setText("         ");
    valueLabel.setForeground(DpiLabel.palette.getQualityFGMedium());
    
    /* nur Bilder haben Aufloesungen */
    if (!(PicturePage.class.isInstance(document)) || (document == null)) return;
    if (!document.isPicture()) return;
    
    final PicturePage picture = (PicturePage) document;
    captionLabel.setText("Auflösung: ");
    int dpi = picture.getImageDpi();
    String text = new StringBuilder().append(dpi).append(" DPI").toString();
    
    if (dpi < 150) valueLabel.setForeground(DpiLabel.palette.getQualityFGPoor());
    else if (dpi > 299) valueLabel.setForeground(DpiLabel.palette.getQualityFGExcellent());
    
    valueLabel.setText(text);
    // Lays the composite out again after the texts have changed.
    this.owner.getComposite().layout();
  }
}
