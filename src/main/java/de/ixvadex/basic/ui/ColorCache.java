package de.ixvadex.basic.ui;

import java.util.HashMap;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * One SWT Color per display and RGB value, so equal colours are allocated only once. A cached
 * colour that has been disposed is replaced by a new one.
 */
public final class ColorCache {

	/**
	 * Maps each Display to a map from RGB to Color. Entries are never removed here.
	 */
	private static final HashMap	colors	= new HashMap();

	private ColorCache() {
	}

	/**
	 * Synchronized so two callers cannot create two Colors for the same display and RGB.
	 */
	public static synchronized Color getColor(RGB rgb, Display display) {
		HashMap perDisplay = (HashMap) colors.get(display);
		if (perDisplay == null) {
			perDisplay = new HashMap();
			colors.put(display, perDisplay);
		}

		Color color = (Color) perDisplay.get(rgb);
		// A disposed Color is replaced, so callers never get a disposed one back.
		if (color == null || color.isDisposed()) {
			color = new Color(display, rgb);
			perDisplay.put(rgb, color);
		}
		return color;
	}
}
