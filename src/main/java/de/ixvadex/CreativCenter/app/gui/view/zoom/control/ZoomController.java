package de.ixvadex.CreativCenter.app.gui.view.zoom.control;

import de.ixvadex.doc.pagecontent.image.PictureContent;
import de.ixvadex.render.measure.CachedMeasure;

/**
 * Zoom of a picture editor canvas. The first measure fits the picture into the canvas
 * dimensions; that fit is kept (see refit), and zoomIn/zoomOut change it by a factor of 1.25.
 * Without a picture or dimensions the measure is -1 (none yet); 1 x 1 is no dimensions either, as
 * GTK first shows an embedded AWT canvas at that size, and a fit kept from it is a pixel wide.
 */
public final class ZoomController extends CachedMeasure
{
	private static final double	STEP	= 1.25;

	private PictureContent		document;
	private double				fit		= -1;
	private double				factor	= 1.0;
	private final boolean		refit;

	/**
	 * With refit, a new canvas size fits the picture again (a canvas that fills its window); without,
	 * the first fit stays (a canvas sized from this measure, which would grow with every fit).
	 */
	public ZoomController(final boolean refit)
	{
		this.refit = refit;
	}

	public final void setDocument(final PictureContent document)
	{
		this.document = document;
		fit = -1;
		factor = 1.0;
		// Clears the cached measure, so the next one is computed for the new document.
		cachedMeasure = -1;
	}

	@Override
	public final void setDimensions(final int theWidth, final int theHeight)
	{
		// Only a changed size refits. The zoom factor is kept either way.
		if (refit && (theWidth != width || theHeight != height))
			fit = -1;
		super.setDimensions(theWidth, theHeight);
	}

	public final void zoomIn()
	{
		// Steps multiply, so one zoomIn and one zoomOut give back the factor, up to rounding.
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
		// fit stays -1 until it can be computed, so a call without a picture or a size tries again
		// next time.
		if (fit <= 0)
		{
			if (document == null || width <= 1 || height <= 1)
				return -1;
			// the whole photo, as the editors show it (PageScale), not its crop (getPixelWidth)
			final int pw = document.getImageSource().getWidth();
			final int ph = document.getImageSource().getHeight();
			if (pw <= 0 || ph <= 0)
				return -1;
			// The smaller ratio fits the whole picture: an 800 x 600 canvas and a 4000 x 2000
			// photo give min(0.2, 0.3) = 0.2.
			fit = Math.min((double) width / pw, (double) height / ph);
		}
		// After one zoomIn that fit gives 0.2 * 1.25 = 0.25.
		return fit * factor;
	}
}
