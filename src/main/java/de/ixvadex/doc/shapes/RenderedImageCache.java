/*
 * Scaling source for picture images. When the picture's preview shape has an enabled, non-identity
 * transform, each scaled image is redrawn into a new ARGB buffer through that transform over a
 * transparent background. Without such a transform, images pass through unchanged.
 */
package de.ixvadex.doc.shapes;

import de.ixvadex.doc.ColorConfig;
import de.ixvadex.doc.ConfigRegistry;
import de.ixvadex.doc.pagecontent.image.PictureContent;
import de.ixvadex.cache.CachedImage;
import de.ixvadex.cache.ScalingSource;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.Map;

/**
 * Scaled transparent images.
 */
public final class RenderedImageCache extends ScalingSource
{

	private final ColorConfig	background	= ConfigRegistry.getInstance().getColorConfig();

	private Map					renderingHints;
	private final PictureContent	document;

	public RenderedImageCache(final Map p_renderingHints, final PictureContent p_document)
	{
		super();
		this.renderingHints = p_renderingHints;
		this.document = p_document;
	}

	@Override
	public final CachedImage getImage(final int p_flags)
	{
		int flags = p_flags;
		if (isTransformed())
		{
			// In the transformed case the caller's flags are replaced entirely, not combined.
			flags = 32768;
		}
		return super.getImage(flags);
	}

	/**
	 * Scale with transform.
	 */
	@Override
	public final CachedImage scaleImage(final CachedImage p_image, final int p_flags)
	{
		if (p_image == null)
		{
			return null;
		}
		final double ratio = p_image.getScale();
		if (!isTransformed())
		{
			// Null input is handled before this check and returns null.
			return p_image;
		}

		final double height = ratio * document.getPreview().getHeight();
		final double width = ratio * document.getPreview().getWidth();
		// The buffer is the preview size times the image scale; a 0.5 scale with a 200 x 100
		// preview gives a 100 x 50 buffer.
		final BufferedImage buffer = new BufferedImage((int) Math.round(width),
				(int) Math.round(height), BufferedImage.TYPE_INT_ARGB);

		final CachedImage result = new CachedImage(ratio, buffer, p_image);

		final Graphics2D g2d = result.getImage().createGraphics();
		g2d.setRenderingHints(renderingHints);
		// SRC makes the fill replace pixels, alpha included, with the transparent colour; SRC_OVER
		// then blends the drawn image over it.
		g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC));
		final Rectangle2D.Double bg = new Rectangle2D.Double(0, 0, width, height);
		g2d.setColor(background.getTransparent());
		g2d.fill(bg);

		g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER));
		AffineTransform at = new AffineTransform();
		// Points are scaled by ratio first and then mapped through the preview transform, because
		// the scale is concatenated last.
		at.concatenate(document.getPreview().getTransform());
		at.scale(ratio, ratio);

		g2d.drawImage(p_image.getImage(), at, null);

		g2d.dispose();
		result.markAlpha(true);
		return result;
	}

	private boolean isTransformed()
	{
		// Returns false when there is no preview, when its transform is disabled, or when it is
		// the identity.
		final TransformedShape preview = document.getPreview();
		if (preview == null)
		{
			return false;
		}
		if (!preview.isTransformEnabled())
		{
			return false;
		}
		if (preview.isIdentityTransform())
		{
			return false;
		}
		return true;
	}
}
