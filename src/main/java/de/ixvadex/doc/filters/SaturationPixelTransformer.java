package de.ixvadex.doc.filters;

import de.ixvadex.cache.CachedImage;
import de.ixvadex.cache.pixel.PixelAccess;
import de.ixvadex.cache.pixel.PixelTransformer;

/**
 * Dieser Pixel-Operator variiert die Sättigung im Farbbild.
 * 
 */
final class SaturationPixelTransformer implements PixelTransformer
{
	private final boolean invertColor;
	private final float rescaleSaturation;
	private SaturationFilter owner;

	/**
	 * Konstruktor. Erstellt einen neuen Transformer.
	 * 
	 * @param owner Der Besitzer dieses PixelTransformers
	 * @param invertColor ob der Farbton invertiert wird
	 * @param rescaleSaturation Faktor, mit dem die Sättigung skaliert wird
	 */
	public SaturationPixelTransformer(SaturationFilter owner, boolean invertColor, float rescaleSaturation)
	{
		this.owner = owner;
		this.invertColor = invertColor;
		this.rescaleSaturation = rescaleSaturation;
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
		// Hue is mirrored as 1 - h, so 0.25 becomes 0.75.
		channel[0] = invertColor ? (1.0f - channel[0]) : channel[0];
		// Scaled saturation is clamped to 0..1, e.g. 0.6 * 2 = 1.2 becomes 1.
		channel[1] = Math.max(0.0f, Math.min(1.0f, channel[1] * rescaleSaturation));
		pixel.setHsb(channel);
	}


	/**
	 * Liefert ob das Objekt gleich ist
	 * 
	 * @param obj Das zu prüfende Objekt
	 * @return true, wenn das Objekt gleich ist, sonst false
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (obj == this) { return true; }
		if (obj == null) { return false; }
		if (obj.getClass() != getClass()) { return false; }

		final SaturationPixelTransformer other = (SaturationPixelTransformer)obj;
		if (this.invertColor != other.invertColor) { return false; }
		// Float.compare is used to stay consistent with floatToIntBits in hashCode.
		if (Float.compare(this.rescaleSaturation, other.rescaleSaturation) != 0) { return false; }

		return true;
	}


	/**
	 * Liefert den HashCode dieses Objekts
	 * 
	 * @return HashCode dieses Objekts
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		// 1231 and 1237 are the values Boolean.hashCode returns for true and false.
		result = prime * result + (this.invertColor ? 1231 : 1237);
		result = prime * result + Float.floatToIntBits(this.rescaleSaturation);
		return result;
	}


	/**
	 * Liefert die Stringrepräsentation des Objekts
	 * 
	 * @return Stringrepräsentation des Objekts
	 */
	@Override
	public String toString()
	{
		StringBuilder result = new StringBuilder();
		result.append("FilterSaturation.PixelTransformerSaturation(");
		result.append("invertColor=");
		result.append(this.invertColor);
		result.append(", ");
		result.append("rescaleSaturation=");
		result.append(this.rescaleSaturation);
		result.append(")");
		return result.toString();
	}


	/**
	 * Liefert eine neue Intanz der Klasse
	 * 
	 * @return Instanz dieser Klasse
	 */
	private SaturationPixelTransformer duplicate()
	{
		// The copy shares the owner reference.
		return new SaturationPixelTransformer(owner, invertColor, rescaleSaturation);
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
