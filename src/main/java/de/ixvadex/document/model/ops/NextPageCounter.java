/*
 * Reports page positions taken from an editable node, shifted one place forward, so a following
 * page can be located.
 */
package de.ixvadex.document.model.ops;

final class NextPageCounter
extends PageCounter
{
  public NextPageCounter(InsertPageCommand insertPageCommand,
      EditableNode source)
  {
    super(source);
  }

  /**
   * Returns the position just after the node's current one, or -1 when that is unknown; for
   * example, a current index of 4 gives 5.
   */
  public int getStart()
  {
    int current = getCurrent();
    // The failure marker is passed through unchanged, so -1 is not turned into a valid 0.
    if (current == -1)
      return -1;
    current++;
    return current;
  }
}
