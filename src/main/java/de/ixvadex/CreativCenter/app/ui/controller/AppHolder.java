package de.ixvadex.CreativCenter.app.ui.controller;

/**
 * Helper class to hold lazy loaded ui controller.
 */
final class AppHolder {

    /**
     * This field holds the controller.
     */
    static final MainController instance = new MainController();

    /**
     * Private constructor; the holder exists only for its static field, which is created on first
     * access to the class.
     */
    private AppHolder() {
    };

}
