/*
 * Builds one registry holding five setting components, each made from the resource context's "ui"
 * properties and its environment, and hands out typed views of three of them. The single instance
 * lives in ContextHolder.instance, so this constructor runs on first touch of that holder and
 * reads the resource context as it is at that moment.
 */
package de.ixvadex.CreativCenter.app;

import de.ixvadex.basic.registry.Registry;
import de.ixvadex.settings.BasicSettings;
import de.ixvadex.settings.ColorScheme;
import de.ixvadex.settings.ExtendedSettings;
import de.ixvadex.settings.PathSettings;
import de.ixvadex.runtime.Environment;
import de.ixvadex.runtime.ResourceContext;

import java.util.Properties;

/**
 * Registry of the application's setting components.
 */
public final class AppComponents extends Registry {
    public static final AppComponents getInstance() {
        return ContextHolder.instance;
    }

    /**
     * Creates all setting components from the "ui" properties.
     */
    AppComponents() {
        ResourceContext context = ResourceContext.getInstance();
        Properties uiProperties = context.getProperties("ui");
        Environment environment = context.getEnvironment();

        // ThemeColors resolves its colors while it is being constructed, which goes through
        // ColorLookup and the application display.
        put(new ColorScheme(uiProperties, environment));
        put(new ThemeColors(uiProperties, environment));
        put(new BasicSettings(uiProperties, environment));

        put(new PathSettings(uiProperties, environment));
        put(new ExtendedSettings(uiProperties, environment));
    }

    public final ThemeColors getThemeColors() {
        // Each getter asks the registry by class and casts the result to that class.
        return (ThemeColors) get(ThemeColors.class);
    }

    public final ColorScheme getEntryComponent() {
        return (ColorScheme) get(ColorScheme.class);
    }

    public final PathSettings getCoreComponent() {
        return (PathSettings) get(PathSettings.class);
    }
}
