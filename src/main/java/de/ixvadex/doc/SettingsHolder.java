package de.ixvadex.doc;

/**
 * Holds the single UiSettings, which is created when this class is first initialized.
 */
final class SettingsHolder {
        static final UiSettings instance = new UiSettings();
        private SettingsHolder() {}
}
