package de.ixvadex.doc.filters;

import de.ixvadex.cache.CachedImage;
import de.ixvadex.cache.pixel.PixelAccess;
import de.ixvadex.cache.pixel.PixelTransformer;

/**
 * Dieser Pixel-Operator ändert den Farbabgleich im Farbbild.
 * 
 */
final class ColorBalancePixelTransformer implements PixelTransformer
{
	private final double balance;
	private TemperatureFilter owner;

	/**
	 * Initialisiert eine neues Objekt mit der Referenz auf den Eigentümerfilter
	 * 
	 * @param owner Der Besitzer des PixelTransformers
	 * @param balance Anteil, um den Kanal 1 erhöht und Kanal 3 verringert wird
	 */
	public ColorBalancePixelTransformer(TemperatureFilter owner, double balance)
	{
		this.owner = owner;
		this.balance = balance;
	}


	/**
	 * Erlaubt Vor-Verabeitungen, wird einmal für jedes Bild aufgerufen.
	 * 
	 * @param snappedCache snappedCache Das gefilterte Bild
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

		int[] channels = pixel.getChannels();
		// Channel 1 is raised by balance times its value and capped at 255; channel 0 and channel
		// 2 stay unchanged.
		channels[1] = Math.min(255, channels[1] + (int)(balance * channels[1]));
		// Only an upper bound is applied here, so a balance above 1 can make channel 3 negative.
		channels[3] = Math.min(255, channels[3] - (int)(balance * channels[3]));
		pixel.setChannels(channels);
	}


	/**
	 * Liefert eine neue Intanz der Klasse
	 * 
	 * @return Instanz dieser Klasse
	 */
	private ColorBalancePixelTransformer duplicate()
	{
		// The copy shares the same owner reference.
		return new ColorBalancePixelTransformer(owner, balance);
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
