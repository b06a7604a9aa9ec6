/*
 * Creates the one SWT Display and its Clipboard on first request. In the same step it creates the
 * fonts and the session context with its UI thread runner and message boxes.
 */
package de.ixvadex.CreativCenter.app;

import de.ixvadex.context.SessionContext;
import de.ixvadex.gui.context.SessionHolder;
import de.ixvadex.ui.MessageBoxes;
import de.ixvadex.ui.UiThreadRunner;

import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.widgets.Display;

/**
 * Manages the application's Display and Clipboard, created lazily on first
 * access.
 */
public class DisplayManager {
    private static volatile Display display;

    private static volatile Clipboard clipboard;

    public static Display getDisplay() {
        if (display == null) {
            // Double-checked locking: the volatile field and the second null test under the class
            // lock keep two threads from creating two displays.
            synchronized (DisplayManager.class) {
                if (display == null) {
                    display = new Display();
                    clipboard = new Clipboard(display);
                    Fonts.initFonts(display);

                    SessionHolder.current = new SessionContext(new UiThreadRunner(display));
                    SessionHolder.current.setMessageBoxes(new MessageBoxes());
                }
            }
        }
        return display;
    }

    public static Clipboard getClipboard() {
        if (clipboard == null) {
            // The clipboard is made together with the display, so forcing the display also creates
            // it.
            getDisplay();
        }
        return clipboard;
    }
}
