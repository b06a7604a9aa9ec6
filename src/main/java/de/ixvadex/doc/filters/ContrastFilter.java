package de.ixvadex.doc.filters;

import de.ixvadex.cache.pixel.PixelTransformer;
import de.ixvadex.doc.pagecontent.image.PictureContent;

/**
 * Passt den Kontrast im Bild an.
 * 
 * 
 */
public final class ContrastFilter extends Filter
{
	public ContrastFilter()
	{
		// The number passed to super is used as given; each filter class here passes a different
		// one.
		super(1);

		// Standardintervall 0..255, default Wert 128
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
	public Filter createInstance(PictureContent picturePage)
	{
		return new ContrastFilter();
	}


	/**
	 * Liefert den angezeigten Namen für diesen Filter
	 * 
	 * @return Der Name des Filters
	 */
	@Override
	public String getDisplayName()
	{
		return "Kontrast";
	}


	/**
	 * Liefert den eindeutigen Namen des Filters für interne Referenzen
	 * 
	 * @return Der Schlüssel des Filter
	 */
	@Override
	public String getKey()
	{
		return "contrast";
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
		// Factor = currentValue / 127.5, e.g. 128 gives about 1.004, 255 gives 2 and 0 gives 0.
		return isActive() ? new ContrastPixelTransformer(this, (float)currentValue / (maxValue * 0.5f)) : null;
	}
}
