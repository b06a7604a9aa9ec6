package de.ixvadex.doc.filters;

import de.ixvadex.cache.CachedImage;
import de.ixvadex.cache.pixel.PixelAccess;
import de.ixvadex.cache.pixel.PixelTransformer;

/**
 * Dieser Pixel-Operator ändert den Gamma-Anteil im Farbbild.
 * 
 */
final class GammaPixelTransformer implements PixelTransformer
{
	private final float brightestIn;

	private final float brightestOut;

	private final float gamma;
	private GammaFilter owner;

	/**
	 * Konstruktor
	 * 
	 * @param owner Der Besitzer dieses PixelTransformers
	 * @param brightestIn hellster Eingangswert, auf den normiert wird
	 * @param brightestOut hellster Ausgangswert
	 * @param gamma der Gammawert
	 */
	public GammaPixelTransformer(GammaFilter owner, float brightestIn, float brightestOut, float gamma)
	{
		this.owner = owner;
		this.brightestIn = brightestIn;
		this.brightestOut = brightestOut;
		this.gamma = gamma;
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
		int[] channels = pixel.getChannels();
		/* normalize */
		float r = channels[1] / brightestIn;
		// Dividing by brightestIn brings 0..255 into 0..1, so pow keeps black at 0 and white at 1.
		float g = channels[2] / brightestIn;
		float b = channels[3] / brightestIn;
		// The int cast truncates, e.g. a value of 128 with gamma 2 gives (128/255)^2 * 255 =
		// 64.25, stored as 64.
		channels[1] = (int)(Math.pow(r, gamma) * brightestOut);
		channels[2] = (int)(Math.pow(g, gamma) * brightestOut);
		channels[3] = (int)(Math.pow(b, gamma) * brightestOut);
		pixel.setChannels(channels);
	}


	/**
	 * Liefert ob das Objekt gleich ist
	 * 
	 * @param obj Das zu prüfende Objekt
	 * @return true, wenn das Objekt gleich ist, sonst false
	 */
	@Override
	public final boolean equals(Object obj)
	{
		if (obj == this) { return true; }
		if (obj == null) { return false; }
		if (obj.getClass() != getClass()) { return false; }

		final GammaPixelTransformer other = (GammaPixelTransformer)obj;
		// Equality covers all three parameters but not the owner; two transformers that differ
		// only in owner compare equal.
		if (Float.compare(this.brightestIn, other.brightestIn) != 0) { return false; }
		if (Float.compare(this.brightestOut, other.brightestOut) != 0) { return false; }
		if (Float.compare(this.gamma, other.gamma) != 0) { return false; }

		return true;
	}


	/**
	 * Liefert den HashCode dieses Objekts
	 * 
	 * @return HashCode dieses Objekts
	 */
	@Override
	public final int hashCode()
	{
		final int prime = 31;
		int result = 1;
		// The hash code is built from the same three fields, in the same order, that equals
		// compares.
		result = prime * result + Float.floatToIntBits(this.brightestIn);
		result = prime * result + Float.floatToIntBits(this.brightestOut);
		result = prime * result + Float.floatToIntBits(this.gamma);

		return result;
	}


	/**
	 * Liefert die Stringrepräsentation des Objekts
	 * 
	 * @return Stringrepräsentation des Objekts
	 */
	@Override
	public final String toString()
	{
		StringBuilder result = new StringBuilder();
		result.append("FilterGamma.PixelTransformerGamma(");
		result.append("brightestIn=");
		result.append(this.brightestIn);
		result.append(", ");
		result.append("brightestOut=");
		result.append(this.brightestOut);
		result.append(", ");
		result.append("gamma=");
		result.append(this.gamma);
		result.append(")");
		return result.toString();
	}


	/**
	 * Liefert eine neue Intanz der Klasse
	 * 
	 * @return Instanz dieser Klasse
	 */
	private GammaPixelTransformer duplicate()
	{
		// The copy shares the owner reference and takes the same parameter values.
		return new GammaPixelTransformer(owner, brightestIn, brightestOut, gamma);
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
