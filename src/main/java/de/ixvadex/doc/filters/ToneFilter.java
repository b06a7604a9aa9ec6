package de.ixvadex.doc.filters;

import de.ixvadex.cache.pixel.PixelTransformer;
import de.ixvadex.doc.pagecontent.image.PictureContent;

/**
 * Tönt ein Bild
 * 
 * Ein einfacher Tönungsfilter, der alle Farben des Bildes auf einen Grundton abbildet.
 * 
 */
public final class ToneFilter extends Filter
{
	public ToneFilter()
	{
		// The number passed to super is used as given; each filter class here passes a different
		// one.
		super(3);

		// Standardintervall 0..255
		defaultValue = 128;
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
		return new ToneFilter();
	}


	/**
	 * Dieser Filter gilt als aktiv, sobald er eingeschaltet ist.
	 * 
	 * @return true, wenn dieser Filter eingeschaltet ist.
	 */
	@Override
	public boolean isActive()
	{
		// Active as soon as the filter is enabled, even at the default value, because tinting
		// changes the image at every setting.
		return isEnabled();
	}


	/**
	 * Liefert den angezeigten Namen für diesen Filter
	 * 
	 * @return Der Name des Filters (. Beispiel : Kontrast)
	 */
	@Override
	public String getDisplayName()
	{
		return "Tönung";
	}


	/**
	 * Liefert den eindeutigen Namen des Filters für interne Referenzen
	 * 
	 * @return Der Schlüssel des Filter
	 */
	@Override
	public String getKey()
	{
		return "tone";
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
		// currentValue 0..255 becomes hue 0..1, e.g. the default 128 gives about 0.502; saturation
		// is always fixed at 0.5.
		return isEnabled() ? new TonePixelTransformer(this, (float)currentValue / maxValue, 0.5f) : null;
	}
}
