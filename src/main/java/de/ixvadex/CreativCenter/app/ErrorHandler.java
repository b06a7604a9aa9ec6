package de.ixvadex.CreativCenter.app;

import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.ui.controller.ToolbarMenu;
import de.ixvadex.CreativCenter.burn.BurnMarker;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.basic.ErrorListener;

import org.eclipse.swt.widgets.Display;

/**
 * Shows reported errors to the user. The dialog is run asynchronously on the
 * display's thread, so errors may be reported from any thread.
 */
public final class ErrorHandler implements ErrorListener {
    /**
     * Created when the class is loaded.
     */
    private static BurnMarker factory = new BurnMarker();

    /**
     * Its window is closed after a fatal error, one with severity 0.
     */
    final ModelComponent reporter;

    private Display display;

    /**
     * The display must be obtainable here, so the handler is built after the display.
     */
    public ErrorHandler(AppServices services) {
        display = DisplayManager.getDisplay();
        reporter = new ToolbarMenu(services);
    }

    public final void showError(String subject, String message, String details, int severity) {
        // asyncExec returns at once. The dialog runs later on the display thread, so callers on
        // any thread do not block.
        display.asyncExec(new ErrorDialogTask(this, message, severity, subject, details)); 
    }
}
