/*
 * Paints the picture held by a PageScale, stretched to the current zoomed bounds, and drops that
 * picture when the bounds report an event.
 */
package de.ixvadex.CreativCenter.app.gui.editor.cropeditor;

import de.ixvadex.cache.CachedImage;
import de.ixvadex.canvas.items.Measurable;
import de.ixvadex.canvas.items.ScaledElement;
import de.ixvadex.geometry.Bounds;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

/**
 * Draws the picture of a {@link PageScale} into its zoomed bounds.
 */
final class PageScaleItem extends ScaledElement
{
	private final PageScale owner;

	PageScaleItem(final PageScale owner, final Measurable host)
	{
		super(owner, host);
		this.owner = owner;
	}

	@Override
	public final void paint(final Graphics2D g2, final int flags)
	{
		final CachedImage image = owner.getImage();
		if (image == null || image.getImage() == null)
			return;

		final double w = getWidth();
		final double h = getHeight();
		final AffineTransform at = new AffineTransform();
		// getX3 and getY3 are used as the centre: with centre (100, 50) and size 40 x 20, the
		// top-left corner lands at (80, 40).
		at.translate(getX3() - w * 0.5, getY3() - h * 0.5);
		// A 400 px wide image in bounds 200 wide gets an x scale of 0.5.
		at.scale(w / image.getWidth(), h / image.getHeight());
		g2.drawImage(image.getImage(), at, null);
	}

	public final void onEvent(final Bounds source, final int event)
	{
		// Any event clears the kept image, so the next paint reads it again through getImage.
		owner.dispose();
	}

	public final void refresh(final int flags)
	{
	}

	public final void clearHandles()
	{
	}
}
