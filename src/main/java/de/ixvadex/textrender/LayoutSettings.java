/*
 * Plain mutable options that the renderer passes to the layouter.
 */
package de.ixvadex.textrender;

import java.awt.geom.Rectangle2D;

public final class LayoutSettings {
    public int alignment = 0;
    public float lineSpacing = 1;
    public float scale = 1;
    public Rectangle2D.Float bounds = new Rectangle2D.Float();
}
