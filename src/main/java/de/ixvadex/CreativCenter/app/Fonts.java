/*
 * Makes four fonts from the name in the system font's first FontData: 8-point normal, 8-point
 * bold, 10-point bold and 11-point bold. initFonts needs a live display; DisplayManager calls it
 * when it creates the display. It also makes smallFont the shared label font of the basic UI
 * library.
 */
package de.ixvadex.CreativCenter.app;


import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.widgets.Display;

/**
 * Holds the application's fonts, derived from the system font.
 */
public final class Fonts {
    public static Font smallFont;

    public static Font smallBoldFont;

    public static Font mediumBoldFont;

    public static Font largeBoldFont;

    public static void initFonts(Display display) {
        Font defaultFont = display.getSystemFont();
        FontData defaultData = defaultFont.getFontData()[0];

        smallFont = new Font(display, defaultData.getName(), 8, SWT.NORMAL);
        smallBoldFont = new Font(display, defaultData.getName(), 8, SWT.BOLD);
        mediumBoldFont = new Font(display, defaultData.getName(), 10, SWT.BOLD);
        largeBoldFont = new Font(display, defaultData.getName(), 11, SWT.BOLD);
        de.ixvadex.basic.ui.Fonts.labelFont = smallFont;
    }
}
