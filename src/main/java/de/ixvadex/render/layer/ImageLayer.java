package de.ixvadex.render.layer;

import de.ixvadex.basic.DebugLog;

import java.awt.Graphics2D;
import java.awt.Transparency;
import java.awt.image.BufferedImage;

public final class ImageLayer extends ColoredLayer
{

	private BufferedImage	image;

	public ImageLayer(final String theName)
	{
		super(theName);
	}

	@Override
	public final void paint(final Graphics2D g2d, final int index)
	{
		if (!visible)
			return;

		// The image is made on first paint or after growth, refresh(-1) or a size change.
		if (image == null || needsRecreate)
		{
			// Init

			if (image != null)
				image.flush();

			if (graphicsConfig == null)
			{
				// Fall back to the configuration of the target graphics

				graphicsConfig = g2d.getDeviceConfiguration();
			}

			// With a zero size no image is created and needsRecreate stays set, so creation is
			// tried again next paint.
			if (getWidth() == 0.0 || getHeight() == 0.0)
			{
				DebugLog.log("Layer.init(): size 0", 1, this);
				return;
			}
			else
			{
				image = graphicsConfig.createCompatibleImage((int) Math.round(getWidth()), (int) Math.round(getHeight()),
						Transparency.TRANSLUCENT);
				dirty = true;
				needsRecreate = false;
			}
		}

		final int code = dirty ? 0 : 1;

		// Repaint the image if it is dirty
		if (dirty || code == 0)
		{
			dirty = false;

			// Get a g2d for the image

			final Graphics2D g2d2 = (Graphics2D) image.getGraphics();

			fillBackground(g2d2);

			// Rendering hints

			applyRenderingHints(g2d2);

			// Paint child items

			super.paint(g2d2, index);

			g2d2.dispose();
		}

		// Display the image

		if (image == null)
		{
			throw new IllegalArgumentException("rrr");
		}

		g2d.drawImage(image, null, null);
	}

	@Override
	public final void refresh(final int index)
	{
		// Index -1 drops the image so the next paint creates a new one.
		if (index == -1)
		{
			if (image != null)
				image.flush();
			image = null;
			needsRecreate = true;
		}
		super.refresh(index);
	}
}
