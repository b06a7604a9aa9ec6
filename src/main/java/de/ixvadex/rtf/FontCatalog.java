package de.ixvadex.rtf;

import java.awt.GraphicsEnvironment;

/**
 * Verwaltet einen Schriftenkatalog.
 * 
 */
public final class FontCatalog {
	/**
	 * Sizes offered in ascending order; getFontSizes hands out copies so callers cannot change
	 * this table.
	 */
	private static int[] fontSizes = { 7, 8, 9, 10, 11, 12, 14, 16, 18, 20, 22, 24, 26, 28, 36, 48, 72 };
	private static String[] fontFamilies;

	/**
	 * Liefert Array mit den Standard-Schriftgrößen.
	 * 
	 * @return Schriftgrößen.
	 */
	public static int[] getFontSizes() {
		return fontSizes.clone();
	}

	/**
	 * Liefert Array mit den Schriftfamilienamen. 
	 * @return Schriftfamilienamen.
	 */
	public static String[] getFontFamilies() {
		// Loaded lazily on first call; without synchronisation, concurrent first calls may both
		// query the environment.
		if (fontFamilies == null) {
			GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
			fontFamilies = ge.getAvailableFontFamilyNames();
		}
		// A copy is returned so callers cannot reorder or change the cached list.
		return fontFamilies.clone();
	}

}
