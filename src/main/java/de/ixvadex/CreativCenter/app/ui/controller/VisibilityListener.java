package de.ixvadex.CreativCenter.app.ui.controller;

/**
 * Listener to notify about ui visibility changes.
 */
public interface VisibilityListener {

    /**
     * Called with true when an editor or assistant is shown and with false when the editor is
     * closed.
     */
    public void onVisibilityChanged(boolean visible);

}
