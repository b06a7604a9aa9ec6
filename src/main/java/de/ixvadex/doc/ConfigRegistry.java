/*
 * Singleton registry that builds one instance of each doc config from the doc properties and the
 * current theme, all sharing the same Properties object. Typed getters fetch configs back by
 * class.
 */
package de.ixvadex.doc;

import de.ixvadex.basic.registry.Registry;
import de.ixvadex.settings.Settings;
import de.ixvadex.settings.Theme;

import java.util.Properties;

public final class ConfigRegistry extends Registry {

    ConfigRegistry() {
        Settings ss;
        // Every config built below receives this same Properties instance and theme.
        Properties p = (ss = Settings.getInstance()).getProperties("doc");
        Theme theme = ss.getTheme();
        p.size();
        
        put(new PathConfig(p, theme));
        super.put(new ColorConfig(p, theme));
        super.put(new ImageConfig(p, theme));
        super.put(new FontConfig(p, theme));
        super.put(new StrokeConfig(p, theme));
        // Constructing this config also redraws and replaces the static checker and grid paints.
        super.put(new BackgroundPaintConfig(p, theme));
    }

    /**
     * The registry is built on the first access to ConfigHolder, whether through this method or
     * directly.
     */
    public static final ConfigRegistry getInstance() {
        return ConfigHolder.instance;
    }

    public final ColorConfig getColorConfig() {
        return (ColorConfig) get(ColorConfig.class);
    }

    public final PathConfig getPathConfig() {
        return (PathConfig) get(PathConfig.class);
    }
}
