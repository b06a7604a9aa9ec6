/*
 * Callback taking a changed PageItem; listeners register through EditableNode.addAction.
 */
package de.ixvadex.document.model.ops;

import de.ixvadex.doc.model.page.content.PageItem;

public interface NodeChangeListener
{
  public void onNodeChanged( PageItem pim);
}
