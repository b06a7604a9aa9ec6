/*
 * Supplies the main window: each getAction call builds a new MainWindow on the application's
 * single display.
 */
package de.ixvadex.CreativCenter.app;

import de.ixvadex.CreativCenter.app.ui.main.MainWindow;
import de.ixvadex.provider.ActionSource;

final class ContextFactory implements ActionSource {
    @Override
    public final MainWindow getAction() {
        MainWindow result;
        result = new MainWindow(DisplayManager.getDisplay());
        return result;
    }

}
