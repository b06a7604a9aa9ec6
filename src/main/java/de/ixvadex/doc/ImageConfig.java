/*
 * Config with no members of its own beyond the shared properties and theme.
 */
package de.ixvadex.doc;

import de.ixvadex.settings.Theme;

import java.util.Properties;

public final class ImageConfig extends Config {

    public ImageConfig(Properties p, Theme themeName) {
        super(p, themeName);
    }
}
