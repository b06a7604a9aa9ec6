/*
 * Style whose inherited FolderedName fields are filled from three static defaults at construction,
 * with the name left null.
 */
package de.ixvadex.style.model;

import de.ixvadex.ui.control.FolderedName;

public final class DefaultStyle extends FolderedName implements NamedStyle {

    public static String defaultFontDef;

    public static String defaultForeground;

    public static String defaultBackground;

    /**
     * Creates a new DefaultStyle object.
     */
    public DefaultStyle() {
        super();
        // The statics are read only here, so reassigning them later leaves existing styles as they
        // were.
        prefix = DefaultStyle.defaultFontDef;
        name = null;
        suffix = DefaultStyle.defaultForeground;
        folder = DefaultStyle.defaultBackground;
    }
}
