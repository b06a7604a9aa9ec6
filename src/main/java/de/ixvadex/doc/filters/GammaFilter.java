package de.ixvadex.doc.filters;

import de.ixvadex.cache.pixel.PixelTransformer;
import de.ixvadex.doc.pagecontent.image.PictureContent;

/**
 * Gammakorrektur
 * 
 * Dieser Filter passt den Gammawert des Bildes an.
 * 
 */
public final class GammaFilter extends Filter
{
	/**
	 * Held only so the last computed gamma is kept; it is rewritten on every getPixelTransformer
	 * call.
	 */
	private float gamma;

	/**
	 * Input and output brightness are both 255, so a channel value of 255 stays 255 for any gamma.
	 */
	private float brightestIn = 255.0f;
	private float brightestOut = 255.0f;

	public GammaFilter()
	{
		super(8);

		defaultValue = 100;
		maxValue = 200;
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
		return new GammaFilter();
	}


	/**
	 * Liefert den angezeigten Namen für diesen Filter
	 * 
	 * @return Der Name des Filters (. Beispiel : Kontrast)
	 */
	@Override
	public String getDisplayName()
	{
		return "Gamma";
	}


	/**
	 * Liefert den eindeutigen Namen des Filters für interne Referenzen
	 * 
	 * @return Der Schlüssel des Filter
	 */
	@Override
	public String getKey()
	{
		return "gamma";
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

		// currentValue 0..200 maps to gamma 0..2, e.g. the default 100 gives 1.0 and 150 gives
		// 1.5.
		this.gamma = currentValue * 0.01f;
		return new GammaPixelTransformer(this, brightestIn, brightestOut, gamma);
	}

}
