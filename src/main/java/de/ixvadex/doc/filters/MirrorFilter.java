/*
 * Flips an image along one axis by contributing an affine transform to FilterChain. It has type id
 * 7 and no value range, so it is active whenever enabled. The chain holds one instance per axis.
 */
package de.ixvadex.doc.filters;

import de.ixvadex.doc.pagecontent.image.PictureContent;

import java.awt.geom.AffineTransform;

public class MirrorFilter extends Filter {
    private boolean horizontal = false;
    private static int quality;

    public static void setQuality(int q) {
        quality = q;
    }

    public MirrorFilter(boolean hor) {
        super(7);
        this.horizontal = hor;
    }

    protected final Filter createInstance(PictureContent requester) {
        // Keeps the axis, so copy produces a mirror of the same direction.
        return new MirrorFilter(this.horizontal);
    }

    public final String getDisplayName() {
        return this.horizontal ? "Horizontal spiegeln" : "Vertikal spiegeln";
    }

    public final String getKey() {
        StringBuilder builder = new StringBuilder("mirror_");
        char axis = this.horizontal?'h':'v';
        builder.append(axis);
        return builder.toString();
    }

    public final boolean hasRange() {
        return false;
    }

    public final AffineTransform getTransform(int width, int height) {
        if(!this.isActive()) {
            return null;
        } else {
            AffineTransform transform;
            if(this.horizontal) {
                // Translating and then scaling maps x to width - x, so on a 100 pixel wide image x
                // = 10 goes to 90. The vertical branch maps y to height - y in the same way.
                transform = AffineTransform.getTranslateInstance((double)width, 0.0D);
                transform.scale(-1.0D, 1.0D);
            } else {
                transform = AffineTransform.getTranslateInstance(0.0D, (double)height);
                transform.scale(1.0D, -1.0D);
            }

            return transform;
        }
    }

    public final boolean isHorizontal() {
        return this.horizontal;
    }
}
