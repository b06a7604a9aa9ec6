package de.ixvadex.doc.filters;

import de.ixvadex.cache.CachedImage;
import de.ixvadex.cache.pixel.PixelAccess;
import de.ixvadex.cache.pixel.PixelTransformer;

/**
 * Dieser Pixel-Operator tönt das Farbbild.
 * 
 */
final class TonePixelTransformer implements PixelTransformer
{
	private final float hue;
	private final float saturation;
	private ToneFilter owner;

	/**
	 * Der Konstruktor
	 * 
	 * @param owner Der Besitzer dieses PixelTransformers
	 * @param hue der festzulegene Farbton
	 * @param saturation die festzulegende Sättigung
	 */
	public TonePixelTransformer(ToneFilter owner, float hue, float saturation)
	{
		this.owner = owner;
		this.hue = hue;
		this.saturation = saturation;
	}


	/**
	 * Erlaubt Vor-Verabeitungen, wird einmal für jedes Bild aufgerufen.
	 * 
	 * @param snappedCache Das gefilterte Bild
	 */
	public final void prepare(CachedImage snappedCache)
	{
		// nothing to do
	}


	/**
	 * Diese Methode filtert einen Pixel.
	 * 
	 * @param pixel auf den filter anzuwendende Pixel
	 */
	public final void filterPixel(PixelAccess pixel)
	{
		float[] channel = pixel.getHsb();
		// Channel 0 (hue) and channel 1 (saturation) are replaced by fixed values, while channel 2
		// keeps each pixel's own brightness, so the image is tinted to a single hue.
		channel[0] = hue;
		channel[1] = saturation;
		pixel.setHsb(channel);
	}


	/**
	 * Liefert eine neue Intanz der Klasse
	 * 
	 * @return Instanz dieser Klasse
	 */
	private TonePixelTransformer duplicate()
	{
		// The copy shares the owner reference.
		return new TonePixelTransformer(owner, hue, saturation);
	}


	public final Object clone()
	{
		return duplicate();
	}


	public final PixelTransformer copy()
	{
		return duplicate();
	}
}
