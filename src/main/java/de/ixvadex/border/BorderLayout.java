/*
 * Arranges the children of an SWT composite in north, south, east, west and center slots chosen by
 * each child's Position layout data. Both computeSize and layout first call assignChildren, so the
 * slot fields are shared state rebuilt at the start of every pass. The preferred size stacks
 * north, the middle row and south. Layout gives north and south full-width strips, puts east and
 * west between them, and gives what remains to center.
 */
package de.ixvadex.border;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Layout;

/**
 * A layout with nearly the same behavior like in Swing.
 * 
 */
public final class BorderLayout extends Layout {

  /**
   * Slots are cleared and refilled by assignChildren from the current children on each pass.
   */
  private Control north;
  private Control south;
  private Control east;
  private Control west;
  private Control center;

  /**
   * Width is west plus east plus center, raised to the width of north or south if either is wider.
   * Height is north plus south plus the tallest of center, west and east. Example: west 50x100,
   * center 200x80 and north 300x20 give width max(250, 300) = 300 and height 20 + max(80, 100) =
   * 120. The hints only raise the result, so SWT.DEFAULT (-1) leaves it unchanged.
   */
  protected final Point computeSize(final Composite composite, final int hint, final int hint2,
      final boolean changed) {
    assignChildren(composite);
    int width = 0;
    int height = 0;
    width += (west == null) ? 0 : west.computeSize(-1, -1, changed).x;
    width += (east == null) ? 0 : east.computeSize(-1, -1, changed).x;
    width += (center == null) ? 0 : center.computeSize(-1, -1, changed).x;
    width = (north == null) ? width : Math.max(width, north.computeSize(-1, -1, changed).x);
    width = (south == null) ? width : Math.max(width, south.computeSize(-1, -1, changed).x);
    height += (north == null) ? 0 : north.computeSize(-1, -1, changed).y;
    height += (south == null) ? 0 : south.computeSize(-1, -1, changed).y;
    int centerHeight = (center == null) ? 0 : center.computeSize(-1, -1, changed).y;
    centerHeight = (west == null) ? centerHeight : Math.max(centerHeight, west.computeSize(-1, -1, changed).y);
    centerHeight = (east == null) ? centerHeight : Math.max(centerHeight, east.computeSize(-1, -1, changed).y);
    return new Point(Math.max(width, hint), Math.max(height + centerHeight, hint2));
  }

  protected final void layout(final Composite composite, final boolean changed) {
    assignChildren(composite);
    Rectangle bounds = composite.getClientArea();
    int x = bounds.x;
    int y = bounds.y;
    // w and h hold the right and bottom edges, not sizes; they shrink as east and south take
    // space, and the widths and heights below are computed as w - x and h - y.
    int w = bounds.x + bounds.width;
    int h = bounds.y + bounds.height;

    if (north != null) {
      Point n = north.computeSize(-1, -1, changed);
      north.setBounds(x, y, bounds.width, n.y);
      y += n.y;
    }
    if (south != null) {
      Point s = south.computeSize(-1, -1, changed);
      // Placed against the bottom edge of the client area.
      south.setBounds(x, h - s.y, bounds.width, s.y);
      h -= s.y;
    }
    // East and west span only the height left between north and south, from y to h.
    if (east != null) {
      Point s = east.computeSize(-1, -1, changed);
      east.setBounds(w - s.x, y, s.x, h - y);
      w -= s.x;
    }
    if (west != null) {
      Point s = west.computeSize(-1, -1, changed);
      west.setBounds(x, y, s.x, h - y);
      x += s.x;
    }
    if (center != null) {
      center.setBounds(x, y, w - x, h - y);
    }

  }

  private void assignChildren(final Composite c) {
    Control[] children = c.getChildren();
    // Cleared first so a removed child, or one whose data changed, does not keep its old slot;
    // when two children share a slot, the later one wins and the earlier gets no bounds from this
    // layout.
    north = south = east = west = center = null;
    for (Control control : children) {
      Position position = (Position) control.getLayoutData();
      if (position == Position.north) {
        north = control;
      }
      else if (position == Position.south) {
        south = control;
      }
      else if (position == Position.east) {
        east = control;
      }
      else if (position == Position.west) {
        west = control;
      }
      else {
        // A child whose layout data is null also lands here.
        center = control;
      }
    }
  }
}
