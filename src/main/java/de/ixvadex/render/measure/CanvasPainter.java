package de.ixvadex.render.measure;

import de.ixvadex.render.layer.GroupLayer;

import java.awt.Graphics2D;

/**
 * Paints a group layer at the zoom given by a measure
 */
public class CanvasPainter implements Painter
{
	/**
	 * Receives the canvas size on every paint before its measure becomes the zoom.
	 */
	private final Sized		measure;
	private GroupLayer	renderer;

	private int				index;

	/**
	 * Construct a new instance by assigning the given arguments
	 * 
	 * @param theMeasure
	 *            an underlying measure interface class
	 * @param theRenderer
	 *            an underlying renderer class
	 */
	public CanvasPainter(final Sized theMeasure, final GroupLayer theRenderer)
	{
		measure = theMeasure;
		renderer = theRenderer;
	}

	/**
	 * Paint this painter, using a renderer at the measured zoom level
	 * 
	 * @see GroupLayer#paint(Graphics2D, int)
	 */
	@Override
	public final void paint(final Graphics2D g2d, final int width, final int height)
	{
		// Dimensions are set first so the measure reflects the current canvas size before it
		// becomes the zoom.
		measure.setDimensions(width, height);
		renderer.setZoom(measure.getMeasure());
		// The index last passed to setIndex is given to the renderer; it starts at zero.
		renderer.paint(g2d, index);
	}

	/**
	 * Set the index passed to the renderer when painting
	 */
	public final void setIndex(final int theIndex)
	{
		index = theIndex;
	}
}
