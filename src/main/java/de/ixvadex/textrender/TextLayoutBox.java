/*
 * Holds one laid-out line of text with the box it must fit in and its baseline. Horizontal offsets
 * are computed from the alignment and the outline of the glyphs. The outline is measured once at
 * x=0 and then cached. getOutline and getBottom place the line at its final position.
 */
package de.ixvadex.textrender;

import java.awt.Shape;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

import javax.swing.text.StyleConstants;

public class TextLayoutBox {
    public TextLayout layout;
    private int alignment;
    Rectangle2D bounds;
    private float baseline;
    /**
     * Measured at x=0 with the unshifted baseline; it is reused by every later offset and extent
     * calculation.
     */
    private Rectangle2D cachedOutlineBounds;

    private boolean initialized = false;

    public TextLayoutBox(TextLayout layout, Rectangle2D bounds, float baseline) {
        this.layout = layout;
        this.bounds = bounds;
        this.baseline = baseline;
    }

    public final void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    /**
     * Lazily builds and caches the outline bounds; layout and baseline must not change after the
     * first call.
     */
    private Rectangle2D computeOutlineBounds() {
        if (cachedOutlineBounds == null) {
            Shape outline = layout.getOutline(AffineTransform.getTranslateInstance(0, baseline));
            cachedOutlineBounds = outline.getBounds2D();
        }
        return cachedOutlineBounds;
    }

    /**
     * Liefert den Offset für das kommende Draw abhängig von der Ausrichtung
     *
     * @return Absoluten Offset auf der X-Ebene
     */
    public final float getXOffset() {
        float ret = 0;

        switch (alignment) {
            default:
                // Left alignment shifts the line so the glyphs' left edge, not the pen origin,
                // sits on bounds.x.
                ret = (float) (bounds.getX() - computeOutlineBounds().getX());
                break;
            case StyleConstants.ALIGN_CENTER:
                // Halving includes bounds.x: x=5, width 100 and extent 40 give (105-40)/2 = 32.5.
                double maxX = bounds.getX() + bounds.getWidth() - getExtent();

                ret = (float) maxX * .5f;
                break;

            case StyleConstants.ALIGN_RIGHT:
                // Right alignment with the same numbers gives 105-40 = 65.
                ret = (float) (bounds.getX() + bounds.getWidth()) - getExtent();
                break;
        }

        return ret;
    }

    public final Shape getOutline() {
        return layout.getOutline(AffineTransform.getTranslateInstance(getXOffset(), getBaseline()));
    }

    public final float getBottom() {
        // The lowest point of the placed glyphs, which includes any vertical shift made by a
        // subclass baseline.
        return (float) getOutline().getBounds2D().getMaxY();
    }

    /**
     * Overridden by AlignedTextLayoutBox to apply vertical alignment.
     */
    public float getBaseline() {
        return baseline;
    }

    private float getExtent() {
        // Takes the larger of the pen advance and the glyphs' right edge, so overhanging glyphs
        // are not clipped when aligned.
        return Math.max(layout.getAdvance(), (float) computeOutlineBounds().getMaxX());
    }
}
