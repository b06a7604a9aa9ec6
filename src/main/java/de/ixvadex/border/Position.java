/*
 * Fixed set of five layout slots compared by identity; the private constructor keeps it to these
 * instances, and toString prints "BD " followed by the label.
 */
package de.ixvadex.border;

public final class Position {
  private final String label;

  public static final Position north = new Position("n");
  public static final Position south = new Position("s");
  public static final Position center = new Position("c");
  public static final Position east = new Position("e");
  public static final Position west = new Position("w");

  private Position(final String l) {
    label = l;
  }

  public final String toString() {
    return new StringBuilder("BD ").append(label).toString();
  }
}
