package de.ixvadex.render.layer;

import de.ixvadex.basic.DebugLog;

import java.awt.Graphics2D;
import java.awt.Transparency;
import java.awt.image.VolatileImage;

public final class VolatileLayer extends ColoredLayer
{
	private VolatileImage	image;
	
	public VolatileLayer(final String theName)
	{
		super(theName);
	}
	
	/**
	 * Makes a new volatile image for the current size; a zero size only logs and leaves the
	 * previous image.
	 */
	private void createImage(final Graphics2D g2d)
	{
		if (image != null)
			image.flush();
		
		if (graphicsConfig == null)
		{
			// Fall back to the configuration of the target graphics
			
			graphicsConfig = g2d.getDeviceConfiguration();
		}
		
		if (getWidth() == 0.0 || getHeight() == 0.0)
		{
			DebugLog.log("Layer.init(): size 0", 1, this);
		}
		else
		{
			image = graphicsConfig.createCompatibleVolatileImage((int) Math.round(getWidth()), (int) Math.round(getHeight()),
					Transparency.TRANSLUCENT);
			dirty = true;
			needsRecreate = false;
		}
	}
	
	@Override
	public final void paint(final Graphics2D g2d, final int index)
	{
		if (!visible)
			return;
		
		// The image is created lazily, using the device configuration of the first graphics
		// painted into.
		if (image == null || needsRecreate)
		{
			createImage(g2d);
		}
		
		if (image == null)
			return;
		
		// Volatile contents can be lost at any moment, so validate, redraw and draw again until
		// they hold.
		do
		{
			final int code = image.validate(graphicsConfig);
			
			// A restored image has lost its pixels, so the layer is redrawn.
			if (code == VolatileImage.IMAGE_RESTORED)
			{
				// Contents need to be restored
				dirty = true;
			}
			else if (code == VolatileImage.IMAGE_INCOMPATIBLE)
			{
				// Image no longer fits the configuration, recreate it
				
				createImage(g2d);
			}
			
			// Repaint the image if dirty is true
			
			if (dirty)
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
		while (image.contentsLost());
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
