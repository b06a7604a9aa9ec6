/*
 * Ties a scrolled composite's minimum size to its content: on every resize of the watched control,
 * the content is measured again at the scroll's current client width.
 */
package de.ixvadex.CreativCenter.app.palette;

import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;

final class ShelfResizeListener
  extends ControlAdapter
{
  private final ScrolledComposite scroll;
  private final Composite content;
  
  ShelfResizeListener(PaletteComposite paramPaletteComposite, ScrolledComposite paramScrolledComposite, Composite paramComposite)
  {
    this.scroll = paramScrolledComposite;
    this.content = paramComposite;
  }
  
  public final void controlResized(ControlEvent paramControlEvent)
  {
    Rectangle localRectangle = this.scroll.getClientArea();
    // Only the width is fixed, so the content's height for that width becomes the minimum height
    // the scroll area reserves.
    this.scroll.setMinSize(this.content.computeSize(localRectangle.width, -1));
  }
}
