package de.ixvadex.basic.ui;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * Converts colours between SWT and AWT; SWT colours come from the {@link ColorCache}, so callers
 * must not dispose them.
 */
public final class ColorConverter {

	private ColorConverter() {
	}

	public static java.awt.Color toAwtColor(Color color) {
		if (color == null)
			return null;
		// Built from red, green and blue only, so the AWT colour is opaque.
		return new java.awt.Color(color.getRed(), color.getGreen(), color.getBlue());
	}

	public static Color toSwtColor(java.awt.Color color, Display display) {
		if (color == null)
			return null;
		// The alpha of the AWT colour is dropped; equal RGB values share one cached Color.
		return ColorCache.getColor(new RGB(color.getRed(), color.getGreen(), color.getBlue()), display);
	}
}
