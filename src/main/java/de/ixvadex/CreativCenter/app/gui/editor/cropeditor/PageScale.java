package de.ixvadex.CreativCenter.app.gui.editor.cropeditor;

import de.ixvadex.cache.CachedImage;
import de.ixvadex.canvas.items.Measurable;
import de.ixvadex.canvas.items.ScaledElement;
import de.ixvadex.doc.filters.FilterChain;
import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.doc.pagecontent.image.PictureContent;
import de.ixvadex.geometry.Bounds;
import de.ixvadex.geometry.Geometry;

/**
 * The picture of a placeholder shown at its own pixel size, centred on (0, 0), for the picture
 * editors. pageSize keeps that size; when filtered is set the picture's filter chain is applied
 * before it is drawn.
 */
public final class PageScale extends Geometry
{
	public final Bounds			pageSize;

	private final PictureContent	picture;
	private final boolean		filtered;
	private CachedImage			image;

	public PageScale(final PicturePage page, final boolean filtered)
	{
		this.picture = page.getContentHandler();
		this.filtered = filtered;
		// The photo's own size, not the crop's (getPixelWidth), which would squeeze the whole
		// picture into the crop and move the red-eye outlines off the eyes.
		setGeometry(0, 0, picture.getImageSource().getWidth(), picture.getImageSource().getHeight(), 0);
		// Taken after setGeometry, so it holds the photo's pixel size, e.g. 4000 x 3000 for a 4000
		// x 3000 photo.
		pageSize = copy();
	}

	/**
	 * The picture image, read once and kept until dispose.
	 */
	final synchronized CachedImage getImage()
	{
		if (image == null)
		{
			CachedImage source = picture.getImageSource().getImage(0);
			// Unfiltered, or with no source image, the image is kept as read.
			if (source != null && filtered)
			{
				final FilterChain filters = picture.getOverlays();
				if (filters != null)
					source = filters.apply(source);
			}
			// A null result is not kept, so the next call reads again.
			image = source;
		}
		return image;
	}

	@Override
	public final ScaledElement createRenderer(final Measurable host)
	{
		return new PageScaleItem(this, host);
	}

	public final synchronized void dispose()
	{
		// The next getImage reads the picture and applies the filters again.
		image = null;
	}
}
