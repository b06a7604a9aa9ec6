/*
 * Text style built from three string parts. Each setter is named after a styling property but
 * stores one part.
 */
package de.ixvadex.ui.control;

import de.ixvadex.style.model.TextStyle;

public class PathedName implements TextStyle
{
    protected String prefix;
    protected String name;
    protected String suffix;

    /**
     * Stores the prefix that getFontDef places first.
     */
    public final void setFontDef(String prefix)
    {
        this.prefix = prefix;
    }

    // Builds prefix + name + "." + suffix, or null while no name is set.
    public String getFontDef()
    {
        // Example: prefix "fonts/", name "Sans", suffix "ttf" gives "fonts/Sans.ttf"; an unset
        // prefix or suffix is concatenated as "null".
        return this.name == null ? null : this.prefix + this.name + "." + this.suffix;
    }

    /**
     * Stores the name part; getFontDef returns null while it is null.
     */
    public final void setBackground(String name)
    {
        this.name = name;
    }

    public final String getName()
    {
        return this.name;
    }

    /**
     * Stores the suffix placed after the dot.
     */
    public final void setForeground(String suffix)
    {
        this.suffix = suffix;
    }
}
