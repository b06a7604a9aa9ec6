package de.ixvadex.render.measure;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

/**
 * Extension of Canvas class to display the current drawing
 * through a corresponding {@link Painter}
 */
public final class PaintCanvas extends Canvas
{
	private Painter painter;

	public final void setPainter(final Painter thePainter)
	{
		painter = thePainter;
	}

	/**
	 * Paints directly instead of clearing the background first.
	 */
	@Override
	public final void update(final Graphics graphics)
	{
		paint(graphics);
	}

	@Override
	public final void paint(final Graphics graphics)
	{
		final Dimension d = getSize();

		// Don't paint unless we have a size
		if (d.width == 0 || d.height == 0)
			return;

		final Graphics2D g2d = (Graphics2D) graphics;

		// Paint
		try
		{
			// Any exception from the painter is discarded, including when no painter is set, so
			// painting simply stops.
			painter.paint(g2d, d.width, d.height);
		}
		catch (final Exception e)
		{
		}

		graphics.dispose();
	}

	public final void clearPainter()
	{
		painter = null;
	}

}
