package de.ixvadex.CreativCenter.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

import de.ixvadex.WindowsOs;
import de.ixvadex.runtime.Environment;

/**
 * The start on the Windows stand-in: the OS check passes, the archive unpacks, the settings and
 * properties load, and as the user properties hold no key, the key dialog opens; a wrong key ends
 * the start.
 */
public class BootstrapTest {

    @Test
    public void wrongKeyEndsTheStart() throws Exception {
        WindowsOs.prepare();
        Display display = DisplayManager.getDisplay();
        // An array so the anonymous Runnable can record that the dialog was reached.
        boolean[] asked = {false};
        Runnable answer = new Runnable() {
            public void run() {
                for (Shell shell : display.getShells()) {
                    for (Control child : shell.getChildren()) {
                        if (shell.isVisible() && child instanceof Text) {
                            asked[0] = true;
                            ((Text) child).setText("AB-DE51");
                            // Closed once the dialog runs its own event loop.
                            display.timerExec(300, shell::dispose);
                            return;
                        }
                    }
                }
                // Polls every 200 ms until a visible shell holds a text field, which is when the
                // key dialog is open.
                display.timerExec(200, this);
            }
        };
        display.timerExec(200, answer);
        String arch = System.getProperty("os.arch");
        // os.arch is forced to x86 for the start and restored in finally, so later tests see the
        // real value.
        System.setProperty("os.arch", "x86");
        boolean started;
        try {
            started = Bootstrap.initialize(new Environment(new File(".").getCanonicalPath()));
        } finally {
            System.setProperty("os.arch", arch);
        }
        assertFalse(started);
        assertTrue(asked[0]);
        // The start got past unpacking before the key check ended it.
        assertTrue(new File("ui/ui.properties").isFile());
        // The refused key must not be stored in the user properties.
        assertNull(AppProperties.getUserProperties().getProperty("resellerKey"));
    }
}
