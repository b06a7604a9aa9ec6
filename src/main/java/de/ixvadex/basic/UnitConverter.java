/*
 * Converts printer dots to millimeters: 300 dots at 300 dpi give 25.4.
 */
package de.ixvadex.basic;

/**
 * Einheitenumrechnung
 */
public final class UnitConverter {
	
	public static double dotsToMillimeters(double dots, double dpi) {
		double dpmm = dpi / 25.4;
		return dots / dpmm;
	}

}
