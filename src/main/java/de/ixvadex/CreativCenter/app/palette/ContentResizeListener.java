/*
 * Ties a scrolled composite's minimum size to its content: each time the watched control is
 * resized, the content is measured again against the scroll's current client width.
 */
package de.ixvadex.CreativCenter.app.palette;

import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;

final class ContentResizeListener
  extends ControlAdapter
{
  private final ScrolledComposite scroll;
  private final Composite content;
  
  ContentResizeListener(PaletteComposite paramPaletteComposite, ScrolledComposite paramScrolledComposite, Composite paramComposite)
  {
    this.scroll = paramScrolledComposite;
    this.content = paramComposite;
  }
  
  public final void controlResized(ControlEvent paramControlEvent)
  {
    Rectangle localRectangle = this.scroll.getClientArea();
    // The height is left free for the given width, so content that wraps can ask for more height
    // as the width shrinks.
    this.scroll.setMinSize(this.content.computeSize(localRectangle.width, -1));
  }
}
