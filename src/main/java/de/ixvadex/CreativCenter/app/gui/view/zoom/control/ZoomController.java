package de.ixvadex.CreativCenter.app.gui.view.zoom.control;

import de.ixvadex.doc.pagecontent.image.PicturePage2;
import de.ixvadex.render.measure.CachedMeasure;

/**
 * Zoom of a picture editor canvas. The first measure fits the picture into the canvas
 * dimensions; that fit is kept while the size stays, and zoomIn/zoomOut change it by a factor of 1.25.
 * Without a picture or dimensions the measure is -1 (none yet).
 */
public final class ZoomController extends CachedMeasure
{
	private static final double	STEP	= 1.25;

	private PicturePage2		document;
	private double				fit		= -1;
	private double				factor	= 1.0;

	public final void setDocument(final PicturePage2 document)
	{
		this.document = document;
		fit = -1;
		factor = 1.0;
		cachedMeasure = -1;
	}

	/**
	 * A new canvas size fits the picture again.
	 */
	@Override
	public final void setDimensions(final int theWidth, final int theHeight)
	{
		if (theWidth != width || theHeight != height)
			fit = -1;
		super.setDimensions(theWidth, theHeight);
	}

	public final void zoomIn()
	{
		factor *= STEP;
		cachedMeasure = -1;
	}

	public final void zoomOut()
	{
		factor /= STEP;
		cachedMeasure = -1;
	}

	@Override
	public final double computeMeasure()
	{
		if (fit <= 0)
		{
			if (document == null || width <= 0 || height <= 0)
				return -1;
			final int pw = document.getPixelWidth();
			final int ph = document.getPixelHeight();
			if (pw <= 0 || ph <= 0)
				return -1;
			fit = Math.min((double) width / pw, (double) height / ph);
		}
		return fit * factor;
	}
}
