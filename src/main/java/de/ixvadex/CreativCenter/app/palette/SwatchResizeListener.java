/*
 * Ties a scrolled composite's minimum size to its content: whenever the watched control is
 * resized, the content is measured again for the scroll's current client width.
 */
package de.ixvadex.CreativCenter.app.palette;

import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;

final class SwatchResizeListener
  extends ControlAdapter
{
  private final ScrolledComposite scroll;
  private final Composite content;
  
  SwatchResizeListener(PaletteComposite paramPaletteComposite, ScrolledComposite paramScrolledComposite, Composite paramComposite)
  {
    this.scroll = paramScrolledComposite;
    this.content = paramComposite;
  }
  
  public final void controlResized(ControlEvent paramControlEvent)
  {
    Rectangle localRectangle = this.scroll.getClientArea();
    // Passing the client width and a free height lets the content report the height it needs at
    // that width.
    this.scroll.setMinSize(this.content.computeSize(localRectangle.width, -1));
  }
}
