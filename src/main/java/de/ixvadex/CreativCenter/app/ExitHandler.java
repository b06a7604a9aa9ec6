package de.ixvadex.CreativCenter.app;

import de.ixvadex.CreativCenter.app.core.MainApplication;
import de.ixvadex.basic.os.OsShell;
import de.ixvadex.basic.ui.ImageCache;
import de.ixvadex.runtime.ExitListener;

/**
 * Exit is refused, returning false, when the properties cannot be saved. Otherwise resources
 * are released before any restart or exit.
 */
final class ExitHandler implements ExitListener {
    public final boolean onExit(boolean killApp, boolean recompile) {
        if (!AppProperties.validateProperties()) {
            return false;
        }
        // The rest runs on the display's thread, so no window paints an image once it is disposed.
        DisplayManager.getDisplay().syncExec(() -> release(killApp, recompile));
        return true;
    }

    private void release(boolean killApp, boolean recompile) {
        ImageCache.disposeAll();
        MainApplication.notifyItems().shutdown();
        System.out.println("exit1");
        if (recompile) {
            // The launcher is started before System.exit, so a restart can happen.
            OsShell.canStart("launch.bat");
        }
        if (killApp) {
            System.out.println("kill");
            System.exit(0);
        }
    }
}
