/*
 * Keeps the application display, fetched once from DisplayManager when this class initializes.
 */
package de.ixvadex.CreativCenter.app;

import org.eclipse.swt.widgets.Display;

final class DisplayHolder {
	/**
	 * The application's display.
	 */
	static Display display = DisplayManager.getDisplay();

	private DisplayHolder() {
	}
}
