package de.ixvadex.document.model.ops;

import de.ixvadex.doc.content.page.items.PageItem;

public interface NodeChangeListener
{
  /**
   * Receives the changed item.
   */
  public void onNodeChanged( PageItem pim);
}
