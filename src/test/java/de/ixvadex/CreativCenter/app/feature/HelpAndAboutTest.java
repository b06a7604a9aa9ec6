/*
 * Checks two entries of the help menu by running them through the program's own registries and
 * looking at what appears on screen. The manual test sets the resource environment to the working
 * folder and runs a registered feature. It then polls the AWT frames for a visible Swing frame
 * whose first content child is a JavaHelp viewer. The about test opens a shell, arms a display
 * timer that reads the box's texts and presses its button, fires the about entry, and pumps the
 * SWT event loop until the timer has captured the texts.
 */
package de.ixvadex.CreativCenter.app.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.io.File;
import java.util.Hashtable;
import java.util.List;

import javax.help.JHelp;
import javax.swing.JFrame;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

import de.ixvadex.ActionCodes;
import de.ixvadex.GtkBoxes;
import de.ixvadex.CreativCenter.app.DisplayManager;
import de.ixvadex.app.Application;
import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.menu.AboutMenu;
import de.ixvadex.runtime.Environment;
import de.ixvadex.runtime.ResourceContext;

/** The "?" menu's jobs: the manual opens the program's help set, the about box shows name and version. */
public class HelpAndAboutTest {

    @Test
    public void manualOpensTheHelpSet() throws Exception {
        // The working folder, made canonical and ending in a slash, becomes the base against which
        // the program resolves its resources.
        ResourceContext.getInstance().setEnvironment(new Environment(new File(".").getCanonicalPath() + "/"));
        assertTrue(FeatureRegistry.isSupported(1));
        assertEquals(ActionCodes.ACTION_PERFORMED, FeatureRegistry.execute(1, new Hashtable()));
        JHelp help = null;
        // The help window can appear after execute returns, so the frames are polled every 100 ms
        // for up to 10 seconds, and polling stops once a JHelp has been found.
        long end = System.currentTimeMillis() + 10000;
        while (help == null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            for (Frame frame : Frame.getFrames()) {
                if (frame.isVisible() && frame instanceof JFrame && ((JFrame) frame).getContentPane().getComponentCount() > 0
                        && ((JFrame) frame).getContentPane().getComponent(0) instanceof JHelp) {
                    help = (JHelp) ((JFrame) frame).getContentPane().getComponent(0);
                    assertEquals("CreativCenter 2.0 Hilfe", frame.getTitle());
                }
            }
        }
        assertNotNull(help);
        assertTrue(help.getModel().getCurrentURL().toString().endsWith("start.html"));
        // Every AWT frame is disposed so that the help window does not outlive this test.
        for (Frame frame : Frame.getFrames()) {
            frame.dispose();
        }
    }

    @Test
    public void aboutShowsTheProgramsNameAndVersion() {
        Display display = DisplayManager.getDisplay();
        Shell shell = new Shell(display);
        shell.open();
        try {
            List<String>[] box = new List[1];
            // The timer is armed before the box is fired so that its callback can run while the
            // box is open. After 500 ms it stores the box's texts and presses OK to close it.
            display.timerExec(500, () -> {
                box[0] = GtkBoxes.texts();
                GtkBoxes.press(SWT.getMessage("SWT_OK"));
            });
            AboutMenu about = new AboutMenu(null);
            ((EngineContext) about.getValue()).fire();
            long end = System.currentTimeMillis() + 5000;
            while (box[0] == null && System.currentTimeMillis() < end) {
                // When no event is pending, an empty 50 ms timer wakes the sleeping display so
                // that the 5-second deadline and box[0] are checked again.
                if (!display.readAndDispatch()) {
                    display.timerExec(50, () -> { });
                    display.sleep();
                }
            }
            assertNotNull(box[0]);
            String text = String.join("\n", box[0]);
            assertTrue(text, text.contains(Application.getInstance().getInfo().getTitle()));
            assertTrue(text, text.contains("Version " + de.ixvadex.CreativCenter.app.update.UpdateConfig.currentVersion));
        } finally {
            shell.dispose();
        }
    }
}
