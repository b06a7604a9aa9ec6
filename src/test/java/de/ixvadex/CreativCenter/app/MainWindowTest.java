package de.ixvadex.CreativCenter.app;

import static org.junit.Assert.assertTrue;

import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

import de.ixvadex.CreativCenter.app.ui.main.MainWindow;

/** Behind the key check, the main window opens on the display with its menus and panels. */
public class MainWindowTest {

    @Test
    public void mainWindowOpensWithMenusAndPanels() throws Exception {
        // Other tests in the same JVM share this window.
        MainWindow window = MainWindowFixture.open();
        Shell shell = (Shell) window.getShell();
        assertTrue(shell.isVisible());
        Menu bar = shell.getMenuBar();
        // The menu bar must hold at least five top-level menus.
        assertTrue(bar != null && bar.getItemCount() >= 5);
        assertTrue(shell.getChildren().length > 0);
    }
}
