package de.ixvadex.cache.pixel;

import de.ixvadex.cache.CachedImage;

/**
 * Changes an image one pixel at a time. prepare is called once with the image before its pixels
 * are passed to filterPixel; a transformer keeps per-image state, so each run uses its own copy.
 */
public interface PixelTransformer
{
	public void prepare(CachedImage image);

	/**
	 * Changes the pixel in place. In a chain, the next transformer receives the changed pixel.
	 */
	public void filterPixel(PixelAccess pixel);

	public PixelTransformer copy();
}
