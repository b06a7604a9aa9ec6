/*
 * Extends NodeOperations with a yes/no check that takes a page, a style and two numbers.
 */
package de.ixvadex.document.model.ops;

import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.style.PageStyle;

public interface Placeable extends NodeOperations
{
  public boolean canPlace(Page ip, PageStyle ic, double ld1, double ld2);
}
