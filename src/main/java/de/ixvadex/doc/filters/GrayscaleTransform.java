package de.ixvadex.doc.filters;

import de.ixvadex.cache.CachedImage;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorConvertOp;

/**
 * Konvertiert das übergebene Bild in ein Graustufenbild
 * 
 */
final class GrayscaleTransform implements ImageTransform
{
	/**
	 * Initialisiert ein neues Objekt für den vorliegenden Filter
	 * 
	 * @param filter Der vorliegende Filter
	 */
	GrayscaleTransform(GrayscaleFilter filter)
	{
	}


	public CachedImage transform(CachedImage imageWrapper)
	{

		// A null RenderingHints argument means the conversion runs with default hints.
		ColorConvertOp grayscaleConverter = new ColorConvertOp(ColorSpace.getInstance(ColorSpace.CS_GRAY), null);
		BufferedImage tmGrayscale = grayscaleConverter.filter(imageWrapper.getImage(), null);

		// The result keeps the source's scale and is built with a reference to the source wrapper.
		CachedImage dst = new CachedImage(imageWrapper.getScale(), tmGrayscale, imageWrapper);
		// The source is flushed only after dst has been built from it, so this order must stay.
		imageWrapper.flush();
		return dst;
	}

}
