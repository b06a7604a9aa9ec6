/*
 * Toggle-only filter with type id 4 and no value range, so it is active whenever enabled. When
 * active, it contributes a GrayscaleTransform that FilterChain runs as a post processor, after the
 * pixel transforms and the convolution.
 */
package de.ixvadex.doc.filters;

import de.ixvadex.doc.pagecontent.image.PictureContent;

public final class GrayscaleFilter extends Filter {
    public GrayscaleFilter() {
        super(4);
    }


    protected final Filter createInstance(PictureContent page) {
        return new GrayscaleFilter();
    }

    public final String getDisplayName() {
        return "Graustufen";
    }

    public final String getKey() {
        return "grayscale";
    }

    public final boolean hasRange() {
        return false;
    }

    public final ImageTransform getPostProcessor() {
        if (!this.isActive()) {
            return null;
        } else {
            return new GrayscaleTransform(this);
        }
    }
}
