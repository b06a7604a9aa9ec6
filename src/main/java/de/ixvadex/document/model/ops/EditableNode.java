package de.ixvadex.document.model.ops;

import de.ixvadex.doc.model.page.content.PageItem;

/**
 * Schnittstelle fuer ein Dokument mit einem ausgewaehlten PageItem-Objekt.
 */
public interface EditableNode extends Placeable
{
	public de.ixvadex.doc.content.page.item.PictureItem getNode();

  /**
   * Called with the changed item.
   */
  public void onPageChanged( PageItem poh);

  public void addAction( NodeChangeListener na);
  
  public void removeAction( NodeChangeListener nm);
}
