/*
 * Holds the program's two shared Properties objects, system and user, and moves them between
 * memory and the files named by the registry's PathSettings. Bootstrap calls loadProperties once
 * at startup. Later callers read and change the same objects through the getters.
 * validateProperties writes them back, and the exit handler calls it before it lets the program
 * end.
 */
package de.ixvadex.CreativCenter.app;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.FileUtils;
import de.ixvadex.settings.PathSettings;

import java.util.Properties;

public class AppProperties {

    /**
     * Global properties read in by loadProperties
     */
    public final static Properties systemProperties = new Properties();

    /**
     * User Properties
     */
    public final static Properties userProperties = new Properties();

    public static Properties getUserProperties() {
        // Returns the shared object itself, so a setProperty by any caller is what
        // validateProperties later writes.
        return userProperties;
    }

    public static Properties getSystemProperties() {
        return systemProperties;
    }

    private static PathSettings configSource;

    static {
        // Taken once when the class is initialized, so the first use of AppProperties builds the
        // registry if it does not exist yet.
        configSource = ContextHolder.instance.getCoreComponent();
    }

    public static boolean loadSystemProperties() {
        String systemFileName = configSource.getSystemPropertiesFile();
        // Writes systemProperties to the system properties file and returns whether the store
        // succeeded.
        return FileUtils.storeProperties(systemProperties, systemFileName);
    }

    static boolean loadProperties() {
        String systemFileName = configSource.getSystemPropertiesFile();
        // The system file is read first; if it fails, the user file is not read and false is
        // returned.
        if (!FileUtils.readProperties(systemProperties, systemFileName)) {
            DebugLog.log(systemFileName + " konnte nicht geladen werden!", 1,
                    AppProperties.class);
            return false;
        }
        /*
         * Load user properties
         */
        String userFileName = configSource.getUserPropertiesFile();
        if (!FileUtils.readProperties(userProperties, userFileName)) {
            DebugLog.log(userFileName + " konnte nicht geladen werden!", 1,
                    AppProperties.class);
            return false;
        }
        return true;
    }

    /**
     * Saves the user file first and then the system file, stopping at the first failure. The log
     * text for each branch is kept as it stands.
     */
    public static boolean validateProperties() {
        boolean success = true;
        if (!FileUtils.storeProperties(userProperties, configSource.getUserPropertiesFile())) {
            String details = "sp sys err";
            DebugLog.log(details, 1, AppProperties.class);
            success = false;
        } else if (!AppProperties.loadSystemProperties()) {
            String details = "sp usr err";
            DebugLog.log(details, 1, AppProperties.class);
            success = false;
        }

        return success;
    }

}
