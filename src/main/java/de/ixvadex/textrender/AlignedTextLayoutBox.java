/*
 * A text line box that can shift its baseline downwards to align a text block of known height
 * vertically within the bounds. Shifting only happens once a fixed height has been set; until then
 * it returns the plain baseline.
 */
package de.ixvadex.textrender;

import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;

public final class AlignedTextLayoutBox extends TextLayoutBox
{
    private int verticalAlign;
    /**
     * -1 means no height set yet, so getBaseline returns the unshifted value.
     */
    private float fixedHeight = -1;

    public AlignedTextLayoutBox(TextLayout layout, Rectangle2D bounds, float baseline)
    {
        super(layout, bounds, baseline);
    }

    public final void setVerticalAlign(int al)
    {
        verticalAlign = al;
    }

    public final void setFixedHeight(float fixedHeight)
    {
        this.fixedHeight = fixedHeight;
    }

    @Override
    public final float getBaseline()
    {
        if(fixedHeight == -1)
        {
            return super.getBaseline();
        }

        // Every alignment starts from the top of bounds; any mode other than 1 or 2 adds nothing
        // further.
        float voffs = (float) bounds.getY();

        switch (verticalAlign)
        {
            default:
            {
                break;
            }
            case 1:
            {
                // Centres the block: bounds y=5, height 100 and fixedHeight 40 give 5+50-20=35.
                voffs += bounds.getHeight() * .5 - fixedHeight * .5;
                break;
            }
            case 2:
            {
                // Bottom alignment also leaves room for this line's descent below the block.
                voffs += (bounds.getHeight() - layout.getDescent() - fixedHeight);
                break;
            }
        }

        // The clamp stops a block taller than the bounds from being moved above the top.
        voffs = Math.max(voffs, 0);

        return super.getBaseline() + voffs;
    }
}
