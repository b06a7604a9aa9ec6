/*
 * Source of the text that DragBoard.getData returns for the current drag.
 */
package de.ixvadex.basic.dnd;

public interface TextTransferable
{
  public String getContent();
}
