/*
 * A pipeline stage that runs each image through the picture content's overlay filter chain. When
 * there is no chain, the image is passed on unchanged. Its size is always that of its parent
 * stage.
 */
package de.ixvadex.doc.pagecontent.image;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.cache.CachedImage;
import de.ixvadex.cache.ScalingSource;
import de.ixvadex.doc.filters.FilterChain;

public final class ImageScaleFilter extends ScalingSource
{
    private final PictureContent page;
    ImageScaleFilter(PictureContent page)
    {
        this.page = page;
    }
    public final CachedImage scaleImage(CachedImage source, int flags)
    {
        if(source == null)
        {
            // A null input is logged and passed on as null, so later stages also see no image.
            DebugLog.log("img null ", 2, this);
            return null;
        }
        FilterChain f;
        if((f = page.getOverlays()) == null)
        {
            return source;
        }
        else
        {
            return f.apply(source);
        }
    }
    public final int getHeight()
    {
        return getParent().getHeight();
    }
    public final int getWidth()
    {
        return getParent().getWidth();
    }
}
