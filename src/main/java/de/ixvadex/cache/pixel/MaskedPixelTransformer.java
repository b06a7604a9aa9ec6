package de.ixvadex.cache.pixel;

import de.ixvadex.cache.CachedImage;
import de.ixvadex.doc.filters.Mask;

/**
 * Applies an inner transformer only where the mask covers the pixel; partial coverage mixes the
 * changed and the unchanged channels by the coverage.
 */
public final class MaskedPixelTransformer implements PixelTransformer
{
	private final PixelTransformer inner;
	private final Mask mask;

	public MaskedPixelTransformer(PixelTransformer inner, Mask mask)
	{
		this.inner = inner;
		this.mask = mask;
	}

	public final void prepare(CachedImage image)
	{
		// The inner transformer and the mask are both prepared with the same image, the inner one
		// first.
		inner.prepare(image);
		mask.prepare(image);
	}

	public final void filterPixel(PixelAccess pixel)
	{
		float coverage = mask.coverageAt(pixel);
		// For a pixel with no coverage, the inner transformer is never called.
		if (coverage <= 0.0f)
			return;
		if (coverage >= 1.0f)
		{
			inner.filterPixel(pixel);
			return;
		}

		// getChannels builds a new array, so before keeps the values from before filtering.
		int[] before = pixel.getChannels();
		inner.filterPixel(pixel);
		int[] after = pixel.getChannels();
		for (int i = 0; i < after.length; i++)
			after[i] = Math.round(before[i] + (after[i] - before[i]) * coverage);
		pixel.setChannels(after);
	}

	/**
	 * The mask is copied too, since a mask can be prepared only once.
	 */
	public final PixelTransformer copy()
	{
		return new MaskedPixelTransformer(inner.copy(), mask.copy());
	}
}
