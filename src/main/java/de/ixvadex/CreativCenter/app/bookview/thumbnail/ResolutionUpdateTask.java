/*
 * Runs the same resolution display steps as ResolutionRefreshTask, but is queued from
 * DpiLabel.onPageChanged with the changed page content, which is passed as a PageItem.
 */
package de.ixvadex.CreativCenter.app.bookview.thumbnail;

import de.ixvadex.doc.model.page.content.PageItem;
import de.ixvadex.doc.pagecontent.image.PicturePage;

import org.eclipse.swt.widgets.Label;

final class ResolutionUpdateTask implements Runnable
{
  private DpiLabel owner;
  private final PageItem document;
  
  ResolutionUpdateTask(DpiLabel widget, PageItem docNode)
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
    // Reaching this point means the item is a non-null PicturePage, since isInstance is false for
    // null; the item must also report isPicture to get a value shown.
    if (!document.isPicture()) return;
    
    final PicturePage picture = (PicturePage) document;
    captionLabel.setText("Auflösung: ");
    int dpi = picture.getImageDpi();
    String text = new StringBuilder().append(dpi).append(" DPI").toString();
    
    // Example: 120 DPI shows the poor colour, 300 the excellent one, and 150 to 299 keep the
    // medium colour set above.
    if (dpi < 150) valueLabel.setForeground(DpiLabel.palette.getQualityFGPoor());
    else if (dpi > 299) valueLabel.setForeground(DpiLabel.palette.getQualityFGExcellent());
    
    valueLabel.setText(text);
    this.owner.getComposite().layout();
  }
}
