package de.ixvadex.cache.pixel;

import de.ixvadex.cache.CachedImage;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Runs a list of pixel transformers over an image, in order, for every pixel. The source image is
 * never changed; the result is a new ARGB image with the source's scale.
 */
public final class TransformChain
{
	/**
	 * Never null. An empty chain only copies the image to ARGB.
	 */
	private PixelTransformer[] transformers = new PixelTransformer[0];

	public final void setTransformers(PixelTransformer[] transformers)
	{
		// The array is kept as given, not copied, so later writes to it change the chain.
		this.transformers = transformers == null ? new PixelTransformer[0] : transformers;
	}

	private void prepare(CachedImage image)
	{
		for (int i = 0; i < transformers.length; i++)
			transformers[i].prepare(image);
	}

	private void apply(PixelAccess pixel)
	{
		for (int i = 0; i < transformers.length; i++)
			transformers[i].filterPixel(pixel);
	}

	/**
	 * Reads the source a row at a time and writes the transformed rows into a new image.
	 */
	public final CachedImage render(CachedImage image)
	{
		// The transformers are prepared in place. Per PixelTransformer, each run needs its own
		// copies.
		prepare(image);

		BufferedImage source = image.getImage();
		int width = source.getWidth();
		int height = source.getHeight();
		BufferedImage target = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		// One row buffer is reused for the whole image.
		int[] row = new int[width];
		PixelAccess pixel = new PixelAccess();

		for (int y = 0; y < height; y++)
		{
			// getRGB returns default ARGB whatever the source's own type is.
			source.getRGB(0, y, width, 1, row, 0, width);
			for (int x = 0; x < width; x++)
			{
				pixel.moveTo(x, y, row[x]);
				apply(pixel);
				// It is safe to overwrite row[x], because each entry is read only once before
				// this.
				row[x] = pixel.getArgb();
			}
			target.setRGB(0, y, width, 1, row, 0, width);
		}
		// The result keeps the source's scale and is linked to the source image.
		return new CachedImage(image.getScale(), target, image);
	}

	/**
	 * Draws the source into a new image first and then transforms that copy pixel by pixel.
	 */
	public final CachedImage renderCopy(CachedImage image)
	{
		prepare(image);

		BufferedImage source = image.getImage();
		int width = source.getWidth();
		int height = source.getHeight();
		BufferedImage copy = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = copy.createGraphics();
		// Drawing into the ARGB copy converts the source before any pixel is read.
		g.drawImage(source, 0, 0, null);
		g.dispose();

		PixelAccess pixel = new PixelAccess();
		for (int y = 0; y < height; y++)
		{
			for (int x = 0; x < width; x++)
			{
				// Each pixel of the copy is read and written back at the same place, so it is
				// transformed once.
				pixel.moveTo(x, y, copy.getRGB(x, y));
				apply(pixel);
				copy.setRGB(x, y, pixel.getArgb());
			}
		}
		return new CachedImage(image.getScale(), copy, image);
	}
}
