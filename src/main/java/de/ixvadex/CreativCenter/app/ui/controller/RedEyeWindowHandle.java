package de.ixvadex.CreativCenter.app.ui.controller;

import de.ixvadex.CreativCenter.app.DisplayManager;
import de.ixvadex.CreativCenter.app.gui.WindowHandle;
import de.ixvadex.CreativCenter.app.redeye.RedEyeWindow;

/**
 * Window handle for a red-eye window; close defers disposal to the display thread.
 */
final class RedEyeWindowHandle implements WindowHandle {

    /**
     * The only state kept: both queued tasks use it, the dispose that close queues and the
     * redeye.onClose call that onClose queues after it.
     */
    private final RedEyeWindow redeye;

    /**
     * The manager argument is not stored; only the window is kept.
     */
    RedEyeWindowHandle(MainController manager, RedEyeWindow window) {

        this.redeye = window;
    }

    public final void close() {
        // asyncExec queues the dispose on the UI thread, so close returns before the window is
        // gone.
        DisplayManager.getDisplay().asyncExec(new DisposeRunnable(this, redeye));
    }

    /**
     * onClose is queued on the display thread too, after the disposal that close queued: the
     * shell goes first and takes its embedded AWT canvas with it, then the window's parts are
     * released.
     */
    public final void onClose() {
        System.out.println("exotic disposal of toxic waste ");
        DisplayManager.getDisplay().asyncExec(new Runnable() {
            public void run() {
                redeye.onClose();
            }
        });
    }
}
