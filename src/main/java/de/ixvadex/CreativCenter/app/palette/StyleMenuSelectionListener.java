/*
 * Handles the menu selection on user style thumbnails: it reads the PageStyle stored on the
 * selected menu item and passes it to the model's deleteStyle.
 */
package de.ixvadex.CreativCenter.app.palette;

import de.ixvadex.doc.style.PageStyle;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

/**
 * Handles the "Entfernen" menu item on user styles: the style is removed (deleteStyle).
 */
final class StyleMenuSelectionListener
  implements SelectionListener
{
  private PaletteShelfPanel panel;
  
  StyleMenuSelectionListener(PaletteShelfPanel paramPaletteShelfPanel)
  {
    this.panel = paramPaletteShelfPanel;
  }
  
  public final void widgetSelected(SelectionEvent paramSelectionEvent)
  {
    Object localObject;
    // A missing or non-PageStyle value sets doit to false and returns without calling the model.
    if ((localObject = paramSelectionEvent.widget.getData("style")) == null)
    {
      paramSelectionEvent.doit = false;
      
      return;
    }
    if (!PageStyle.class.isInstance(localObject))
    {
      paramSelectionEvent.doit = false;
      return;
    }
    PageStyle localPageStyle = (PageStyle)localObject;
    
    this.panel.documentModel.deleteStyle(localPageStyle);
  }
  
  /**
   * Default selection has no action.
   */
  public final void widgetDefaultSelected(SelectionEvent paramSelectionEvent) {}
}
