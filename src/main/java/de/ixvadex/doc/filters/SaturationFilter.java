package de.ixvadex.doc.filters;

import de.ixvadex.cache.pixel.PixelTransformer;
import de.ixvadex.doc.pagecontent.image.PictureContent;

/**
 * Wird verwendet um die Sättigung im Bild zu variieren. Werte unterhalb der Mitte des Wertebereichs invertieren
 * zusätzlich den Farbton.
 * 
 */
public final class SaturationFilter extends Filter
{
	private float rescale;
	private boolean invert = false;

	public SaturationFilter()
	{
		super(2);

		// Standardintervall 0..255
		defaultValue = 192;
		maxValue = 255;
		currentValue = defaultValue;
	}


	/**
	 * Erstellt eine Kopie dieses Filters.
	 * 
	 * @return Kopie dieses Filters, der nicht mit der {@link PictureContent} assoziiert
	 *         ist.<br>
	 *         Sollte <code>null</code> zurückgegeben werden, wird dieser Filter nicht dem Filterbaum hinzugefügt.
	 */
	@Override
	protected Filter createInstance(PictureContent picturePage)
	{
		return new SaturationFilter();
	}


	/**
	 * Liefert den angezeigten Namen für diesen Filter
	 * 
	 * @return Der Name des Filters (. Beispiel : Kontrast)
	 */
	@Override
	public String getDisplayName()
	{
		return "Sättigung";
	}


	/**
	 * Liefert den eindeutigen Namen des Filters für interne Referenzen
	 * 
	 * @return Der Schlüssel des Filter
	 */
	@Override
	public String getKey()
	{
		return "saturation";
	}


	/**
	 * Liefert ob dieser Filter einen Wertebereich besitzt (also Aktivierung/Deaktivierung unterstützt)
	 * 
	 * @return true wenn ein wertebereich vorhanden ist, sonst false
	 */
	@Override
	public boolean hasRange()
	{
		return true;
	}


	/**
	 * Liefert einen Pixel-Operator, mit dem das Bild gefiltert werden kann, oder null, wenn dieser Filter nicht aktiv ist.
	 * 
	 * @return Der erstellte PixelTransformer, null, wenn nicht aktiv
	 */
	@Override
	public PixelTransformer getPixelTransformer()
	{
		if (!isActive())
			return null;

		// Maps currentValue to (v - 127.5) / 63.75, e.g. the default 192 gives about 1.01, 191.25
		// gives 1, and 0 gives -2.
		rescale = (currentValue - (maxValue / 2f)) / (maxValue / 4f);
		// A factor of exactly 1 would leave the saturation unchanged, so no transformer is
		// returned in that case.
		if (rescale == 1f)
			return null;
		else
			if (rescale < 0) {
				rescale = -rescale;
				invert = true;
			}
			else {
				invert = false;
			}

		// The transformer receives copies of rescale and invert, so later calls that change the
		// fields do not affect transformers already created.
		return new SaturationPixelTransformer(this, invert, rescale);
	}
}
