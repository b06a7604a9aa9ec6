/*
 * Reads the current item index and the last valid index from an editable node, with -1 for any
 * failure; subclasses take a start position from these values.
 */
package de.ixvadex.document.model.ops;

import de.ixvadex.basic.IndexRange;
import de.ixvadex.doc.content.page.item.PictureItem;

public abstract class PageCounter
extends IndexRange
{
  private final EditableNode source;

  public PageCounter(EditableNode source)
  {
    this.source = source;
  }

  /**
   * Gives the index of the node's current picture item. Any exception, including a missing node,
   * yields -1 instead.
   */
  public final int getCurrent()
  {
    try
    {
      PictureItem image = this.source.getNode();
      return image.getIndex();
    }
    catch (Exception ex) {}
    return -1;
  }

  /**
   * Gives the last valid item index, count minus one. An empty node and a failed read both give
   * -1, so callers cannot tell them apart.
   */
  public final int getEnd()
  {
    try
    {
      return this.source.getItemCount() - 1;
    }
    catch (Exception e) {}
    return -1;
  }
}
