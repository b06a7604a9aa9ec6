package de.ixvadex.action.core;

/**
 * Marker of the actions that change a Swing text pane: ActionHistory runs them on the AWT event
 * thread, which paints the pane.
 */
public interface PaneTag {
}
