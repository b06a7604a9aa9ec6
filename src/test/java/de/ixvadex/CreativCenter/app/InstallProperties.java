package de.ixvadex.CreativCenter.app;

import static org.junit.Assert.assertTrue;

/** For tests outside this package: reads the installation's system and user properties as the start does. */
public final class InstallProperties {

    private InstallProperties() {
    }

    public static void load() {
        // Fails the calling test when the properties cannot be loaded.
        assertTrue(AppProperties.loadProperties());
    }
}
