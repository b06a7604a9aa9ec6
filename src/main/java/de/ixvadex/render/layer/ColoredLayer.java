package de.ixvadex.render.layer;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.geom.Rectangle2D;
import java.util.Map;

/*
 * A layer that keeps a graphics configuration, a background color and rendering hints,
 * used by subclasses to create and fill their underlying image(s).
 */
public abstract class ColoredLayer extends LayerBase
{
	/**
	 * Fully transparent by default.
	 */
	private Color	background	= new Color(0, 0, 0, 0);
	protected boolean	needsRecreate	= true;
	public boolean			dirty			= true;
	
	private Map renderingHints;
	protected GraphicsConfiguration	graphicsConfig;
	
	/**
	 * Set the rendering hints of this layer
	 */
	public final void setRenderingHints(final Map renderingHints)
	{
		this.renderingHints = renderingHints;
	}
	
	/**
	 * Construct a new ColoredLayer with a given name.
	 */
	public ColoredLayer(final String name)
	{
		setName(name);
	}
	
	@Override
	public final void resizeHeight(final double height)
	{
		// Only growing asks for a new image; shrinking keeps the current one.
		if (height > getHeight())
			needsRecreate = true;
		super.resizeHeight(height);
	}
	
	@Override
	public final void resizeWidth(final double width)
	{
		if (width > getWidth())
			needsRecreate = true;
		super.resizeWidth(width);
	}
	
	@Override
	public final void update()
	{
		// Only marks this layer for repainting on its next paint.
		dirty = true;
	}
	
	/**
	 *  Fill the background of this layer with it's background variable:
	 *  @see #background
	 */
	protected final void fillBackground(final Graphics2D g2d)
	{
		// Fill with the background color
		if (background != null)
			g2d.setColor(background);
		
		// Src replaces pixels, so a transparent background clears old content; SrcOver is set back
		// afterwards.
		g2d.setComposite(AlphaComposite.Src);
		g2d.fill(new Rectangle2D.Double(0, 0, getWidth(), getHeight()));
		g2d.setComposite(AlphaComposite.SrcOver);
	}
	
	/**
	 * Set the background of the layer and further set its dirty to true.
	 */
	public final void setBackground(final Color theColor)
	{
		background = theColor;
		dirty = true;
	}
	
	/**
	 *  Set the previously given rendering hints to the passed graphics:
	 * @see #renderingHints
	 */
	protected final void applyRenderingHints(final Graphics2D g2d)
	{
		g2d.setRenderingHints(renderingHints);
	}
}
