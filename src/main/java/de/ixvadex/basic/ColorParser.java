package de.ixvadex.basic;

import java.awt.Color;
import java.awt.Toolkit;

/**
 * util class for parsing colors from strings
 *
 */
public final class ColorParser {

    /**
     * parses a string into a color
     * @param sColor
     *            comma separated components (r,g,b or r,g,b,a) or the name of a desktop property
     * @return the color, or null if it could not be determined
     */
    public static Color parseColor(String sColor) {
	String[] colorparts = StringUtil.split(sColor, ",");
	Color c = null;
	int[] rgbs = null;
	// Numeric parsing only starts with three or more parts; a failed number leaves that component
	// at 0 instead of aborting.
	if (colorparts.length > 2) {
	    rgbs = new int[colorparts.length];
	    try {
		for (int i = 0; i < colorparts.length; i++) {
		    rgbs[i] = Integer.valueOf(colorparts[i]);
		}
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	}
	// Components outside 0 to 255 make the Color constructor throw IllegalArgumentException, which
	// is not caught here.
	if (colorparts.length == 4) {// transparent
	    c = new Color(rgbs[0], rgbs[1], rgbs[2], rgbs[3]);
	} else if (colorparts.length == 3) {
	    c = new Color(rgbs[0], rgbs[1], rgbs[2]);
	} else if (colorparts.length == 1) {
	    /* get color by name */
	    Toolkit tk = Toolkit.getDefaultToolkit();
	    try {
		// A single part is treated as a desktop property name; a property that is not a Color
		// makes the cast fail and null is returned.
		c = (Color) tk.getDesktopProperty(sColor);
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	}
	return c;

    }

}
