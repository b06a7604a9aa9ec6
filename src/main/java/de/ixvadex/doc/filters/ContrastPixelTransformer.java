package de.ixvadex.doc.filters;

import de.ixvadex.cache.CachedImage;
import de.ixvadex.cache.pixel.PixelAccess;
import de.ixvadex.cache.pixel.PixelTransformer;

/**
 * Dieser Pixel-Operator ändert den Kontrast im Farbbild.
 * 
 */
final class ContrastPixelTransformer implements PixelTransformer
{
	private final float factor;
	private ContrastFilter owner;

	/**
	 * Der Konstruktor
	 * 
	 * @param owner Der Besitzer dieses PixelTransformers
	 * @param factor der festzulegene Faktor
	 */
	public ContrastPixelTransformer(ContrastFilter owner, float factor)
	{
		this.owner = owner;
		this.factor = factor;
	}


	public final void prepare(CachedImage image)
	{

	}


	public final void filterPixel(PixelAccess access)
	{
		int[] pixelValues = access.getChannels();
		// Channel 0 is left unchanged; channels 1..3 are scaled and clamped to 0..255. The int
		// cast truncates, e.g. factor 1.5 on 171 gives 256, clamped to 255.
		pixelValues[1] = Math.max(0, Math.min(255, (int)(factor * pixelValues[1])));
		pixelValues[2] = Math.max(0, Math.min(255, (int)(factor * pixelValues[2])));
		pixelValues[3] = Math.max(0, Math.min(255, (int)(factor * pixelValues[3])));
		access.setChannels(pixelValues);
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

		final ContrastPixelTransformer other = (ContrastPixelTransformer)obj;
		// Float.compare treats NaN as equal to itself and 0.0 as unequal to -0.0, matching
		// floatToIntBits in hashCode.
		if (Float.compare(this.factor, other.factor) != 0) { return false; }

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
		// Based on the same single field as equals, so equal objects always share a hash code.
		result = prime * result + Float.floatToIntBits(this.factor);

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
		result.append("FilterContrast.PixelTransformerContrast(");
		result.append("rescaleFactor=");
		result.append(this.factor);
		result.append(")");
		return result.toString();
	}


	/**
	 * Liefert eine neue Intanz der Klasse
	 * 
	 * @return Instanz dieser Klasse
	 */
	private ContrastPixelTransformer duplicate()
	{
		// The owner reference is shared with the copy, not duplicated.
		return new ContrastPixelTransformer(owner, factor);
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
