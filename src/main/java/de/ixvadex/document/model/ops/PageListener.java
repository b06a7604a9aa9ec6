/*
 * A single callback through which listeners hear that a page was assigned.
 */
package de.ixvadex.document.model.ops;

import de.ixvadex.doc.page.Page;

public interface PageListener
{
  public void onPageAssigned(Page page);
}
