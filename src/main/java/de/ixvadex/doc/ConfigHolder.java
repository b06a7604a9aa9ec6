/*
 * Holds the single ConfigRegistry, which is created when this class is first initialized.
 */
package de.ixvadex.doc;

final class ConfigHolder {
    static final ConfigRegistry instance = new ConfigRegistry();

    private ConfigHolder() {
    }
}
