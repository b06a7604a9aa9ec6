/*
 * Turns a theme color key into an SWT Color. It reads the key's text from the theme's properties
 * and parses it into an AWT color. It copies the red, green and blue parts into an SWT RGB and
 * takes the matching shared Color from ColorCache for the application display.
 */
package de.ixvadex.CreativCenter.app;

import de.ixvadex.basic.ColorParser;
import de.ixvadex.basic.Converter;
import de.ixvadex.basic.ui.ColorCache;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

final class ColorLookup implements Converter {
    private ThemeColors theme;

    ColorLookup(ThemeColors theme) {
        this.theme = theme;
    }

    public final Object convert(Object source) {
        String key = (String) source;
        Color tcolor;
        Display display = DisplayHolder.display;
        String rgb = (String) theme.properties.get(key);
        java.awt.Color parsed = ColorParser.parseColor(rgb);
        RGB color = new RGB(parsed.getRed(), parsed.getGreen(), parsed.getBlue());
        tcolor = ColorCache.getColor(color, display);
        return tcolor;
    }
}
