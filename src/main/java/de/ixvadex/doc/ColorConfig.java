/*
 * Exposes a fixed set of theme colors. Each getter passes one fixed property key to lookupColor,
 * which asks the resolver built around ColorValueLoader to turn that key into a Color.
 */
package de.ixvadex.doc;

import de.ixvadex.basic.CachingResolver;
import de.ixvadex.settings.Theme;

import java.awt.Color;
import java.util.Properties;

public class ColorConfig extends Config {
    /**
     * Built around this instance, so the loader reads keys from this config's properties.
     */
    private CachingResolver cache = new CachingResolver(new ColorValueLoader(this));

    public ColorConfig(Properties properties, Theme environment) {
        super(properties, environment);
    }

    public final Color getTransparent() {
        return lookupColor("Colors.Transparent");
    }

    public final Color getPhPicBackground() {
        return lookupColor("Colors.PHPicBG");
    }

    public final Color getPhTextBackground() {
        return lookupColor("Colors.PHTextBG");
    }

    public final Color getPhSticky() {
        return lookupColor("Colors.PHSticky");
    }

    public final Color getPhBorder() {
        return lookupColor("Colors.PHBorder");
    }

    /**
     * The cast throws ClassCastException if the resolver returns anything other than a Color.
     */
    private Color lookupColor(String name) {
        return (Color) this.cache.get(name);
    }
}
