/*
 * Runnable that RedEyeWindowHandle.close queues on the display thread; running it disposes the
 * RedEyeWindow it was built with.
 */
package de.ixvadex.CreativCenter.app.ui.controller;

import de.ixvadex.CreativCenter.app.redeye.RedEyeWindow;

final class DisposeRunnable implements Runnable {

    private final RedEyeWindow lock;

    DisposeRunnable(RedEyeWindowHandle listener, RedEyeWindow l) {
        this.lock = l;
    }

    public final void run() {
        this.lock.dispose();
    }
}
