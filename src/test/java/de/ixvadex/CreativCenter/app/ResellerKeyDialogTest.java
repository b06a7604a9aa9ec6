/*
 * Drives the key dialog from a timer. Once askForKey opens the dialog, the timer types a key,
 * records whether OK is enabled and closes the shell. The typed text then comes back as the result
 * and is checked against isValidKey.
 */
package de.ixvadex.CreativCenter.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

/** The installation-key dialog keeps OK disabled for a wrong key, and the start's check refuses what it returns. */
public class ResellerKeyDialogTest {

    @Test
    public void wrongKeyKeepsOkDisabledAndIsRefused() {
        Display display = DisplayManager.getDisplay();
        // Starts true, so the final assertFalse fails if the timer never finds an OK button.
        boolean[] okEnabled = {true};
        // Scheduled before askForKey because that call returns only after its shell is disposed.
        display.timerExec(500, () -> {
            for (Shell shell : display.getShells()) {
                Button ok = null;
                for (Control child : shell.getChildren()) {
                    if (child instanceof Text) {
                        ((Text) child).setText("ABCDE5Q");
                    } else if (child instanceof Button && "OK".equals(((Button) child).getText())) {
                        ok = (Button) child;
                    }
                }
                if (ok != null) {
                    okEnabled[0] = ok.getEnabled();
                    shell.dispose();
                }
            }
        });
        String key = new ResellerKey().askForKey(null);
        assertEquals("ABCDE5Q", key);
        assertFalse(okEnabled[0]);
        assertFalse(ResellerKey.isValidKey(key));
    }
}
