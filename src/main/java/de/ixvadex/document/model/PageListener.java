/*
 * Callback that PageDocument.setCurrent calls with each new current page, possibly null.
 */
package de.ixvadex.document.model;

import de.ixvadex.doc.page.Page;

public interface PageListener
{
   	public void onChanged(Page newCurrent);
}
