/*
 * Scales a picture's image for display on behalf of its PictureContent. Caching is refused while
 * the content's preview transform is enabled or a red-eye filter is active. Sizes with bit 0x20000
 * set get the raw source back unscaled. Width and height come from rounding the size source's
 * dimensions.
 */
package de.ixvadex.doc.pagecontent.image;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.cache.CachedImage;
import de.ixvadex.cache.SizeScaler;
import de.ixvadex.doc.filters.RedEyeFilter;

final class PictureBuffer extends SizeScaler {
	private PictureContent page;

	PictureBuffer(final PictureContent page) {
		this.page = page;
	}

	@Override
	protected final boolean isCacheable(final int size) {
		// prevents preview image cache.
		if (page.hasPreview())
			return false;

		// check: red eye correction filter active?
		final RedEyeFilter redEyeFilter = page.findEditOverlay();
		// Looking up the red-eye filter may first create the content's empty filter chain, which
		// also invalidates it.
		if (redEyeFilter != null && redEyeFilter.isActive())
			return false;

		return super.isCacheable(size);
	}

	@Override
	public final CachedImage scaleImage(final CachedImage rawSource,
			final int size) {

		// print rendering uses the unscaled source
		if ((size & 0x20000) != 0) {
			DebugLog.logObject("isPreScaleAllowed false PRINT " + size, this);
			return rawSource;
		}

		return super.scaleImage(rawSource, size);
	}

	@Override
	public final int getHeight() {
		return (int) Math.round(getSizeSource().getHeight());
	}

	@Override
	public final int getWidth() {
		return (int) Math.round(getSizeSource().getWidth());
	}
}
