package de.ixvadex.render.measure;

import java.awt.Graphics2D;

/**
 * Paints content onto a canvas of a given size.
 * 
 * @see #paint(Graphics2D, int, int)
 */
public interface Painter
{

	/**
	 * Paints the entire view
	 * 
	 * @param g2d              the Graphics2D context in which to paint
	 * @param width  width of the canvas
	 * @param height height of the canvas
	 */
	void paint(final Graphics2D g2d, final int width, final int height);

}
