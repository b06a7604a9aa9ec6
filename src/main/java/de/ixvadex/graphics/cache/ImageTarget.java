package de.ixvadex.graphics.cache;

import de.ixvadex.cache.ParentAware;

/**
 * An image cache node that can be added as a listener to a source and then reads its image from
 * that source.
 */
public interface ImageTarget extends ParentAware
{
}
