/*
 * Pathed name that inserts a folder part after the name.
 */
package de.ixvadex.ui.control;

import de.ixvadex.style.model.NamedStyle;

public class FolderedName extends PathedName implements NamedStyle
{
    protected String folder;

    public final String getStyleName()
    {
        String baseName;
        // Prefix "p", name "n", folder "f" and suffix "s" yield "pnf.s"; a null name yields null.
        return (baseName = this.getName()) == null ? null : this.prefix + baseName + this.folder + "." + this.suffix;
    }
}
