package de.ixvadex.doc.filters;

import de.ixvadex.doc.pagecontent.image.PictureContent;
import java.awt.image.Kernel;

/**
 * Schärft ein Bild
 * 
 * Dieser Filter erhöht den Kontrast unter den Pixel des Bildes.
 * 
 */
public final class SharpenFilter extends Filter
{
	public SharpenFilter()
	{
		// The number passed to super is used as given; each filter class here passes a different
		// one.
		super(6);

		// Standardintervall 0..255
		defaultValue = 0;
		maxValue = 255;
		currentValue = defaultValue;
	}


	/**
	 * Erstellt eine Kopie dieses Filters.
	 * 
	 * @return Kopie dieses Filters, der nicht mit der {@link PictureContent} assoziiert ist.<br>
	 *         Sollte <code>null</code> zurückgegeben werden, wird dieser Filter nicht dem Filterbaum hinzugefügt.
	 */
	@Override
	protected Filter createInstance(PictureContent picturePage)
	{
		return new SharpenFilter();
	}


	/**
	 * Liefert den angezeigten Namen für diesen Filter
	 * 
	 * @return Der Name des Filters (. Beispiel : Schärfe)
	 */
	@Override
	public String getDisplayName()
	{
		return "Schärfe";
	}


	/**
	 * Liefert den eindeutigen Namen des Filters für interne Referenzen
	 * 
	 * @return Der Schlüssel des Filter
	 */
	@Override
	public String getKey()
	{
		return "sharpen";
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
	 * Liefert einen Kernel-Operator, mithilfe dessen das Bild gefiltert wird,
	 * oder null, wenn dieser Filter nicht aktiv ist.
	 * 
	 * @return Der erstellte Kernel, null, wenn nicht aktiv
	 */
	@Override
	public Kernel getKernel()
	{
		if (!isActive())
			return null;

		// Maps currentValue 0..maxValue to value 0..-1, e.g. 0 gives 1 - 255/255 = 0 and 255 gives
		// 1 - 510/255 = -1; -127 would give about -0.5.
		float value = 1.0f - (float)(currentValue + maxValue) / maxValue;

		// The kernel weights sum to 1 for any value (4*value + (-4*value + 1)), so overall
		// brightness stays the same and value 0 yields the identity kernel.
		float[] kdata = { 
				0, value, 0, 
				value, -4.0f * value + 1, value,
				0, value, 0 };

		// Kernel is 3x3, so kdata must hold exactly 9 entries in row order.
		return new Kernel(3, 3, kdata);
	}
}
