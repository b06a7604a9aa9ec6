/*
 * Runs two registered features that start external programs and inspects the SWT dialogs they
 * open. prepare runs once for the class: it sets up the operating-system helpers, fetches the
 * shared display and points the resource environment at the working folder. Each test triggers its
 * feature. waitForShell then pumps the event loop until a shell with a given title appears, and
 * child searches that shell's widget tree for a control to read or press. The burn test ends by
 * checking that the disc image the burner wrote holds an ISO 9660 volume descriptor.
 */
package de.ixvadex.CreativCenter.app.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.function.Supplier;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.BeforeClass;
import org.junit.Test;

import de.ixvadex.ActionCodes;
import de.ixvadex.WindowsOs;
import de.ixvadex.CreativCenter.app.DisplayManager;
import de.ixvadex.CreativCenter.app.editor.ui.sidebar.SpellCheckAction;
import de.ixvadex.action.history.ThreadedActionHistory;
import de.ixvadex.rtf.action.DocumentEditor;
import de.ixvadex.rtf.swing.text.rtf.UserStyleEditor;
import de.ixvadex.runtime.Environment;
import de.ixvadex.runtime.ResourceContext;

/**
 * The features that run outside programs from the installation's 3rdParty folder (here their
 * stand-ins, through the cmd stand-in): the spell check and the CD burner.
 */
public class OutsideProgramsTest {

    private static Display display;

    @BeforeClass
    public static void prepare() throws Exception {
        WindowsOs.prepare();
        display = DisplayManager.getDisplay();
        ResourceContext.getInstance().setEnvironment(new Environment(new File(".").getAbsolutePath()));
    }

    /**
     * Pumps the display until a non-disposed shell with exactly this title exists or the deadline
     * passes, then returns that shell or null. With seconds of 0 the deadline has already passed,
     * so it makes one lookup without pumping.
     */
    private static Shell waitForShell(String title, int seconds) {
        Supplier<Shell> find = () -> {
            for (Shell shell : display.getShells()) {
                if (!shell.isDisposed() && title.equals(shell.getText())) {
                    return shell;
                }
            }
            return null;
        };
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (find.get() == null && System.currentTimeMillis() < end) {
            // An idle display gets a 50 ms no-op timer before it sleeps, so sleep returns and the
            // deadline is checked again.
            if (!display.readAndDispatch()) {
                display.timerExec(50, () -> { });
                display.sleep();
            }
        }
        return find.get();
    }

    /**
     * Breadth-first search over the shell's controls and nested composites that returns the first
     * control of the given type. When a text is given, the comparison casts to Button, so a text
     * is passed only together with Button.class.
     */
    private static <T extends Control> T child(Shell shell, Class<T> type, String text) {
        java.util.List<Control> todo = new java.util.ArrayList<>(Arrays.asList(shell.getChildren()));
        while (!todo.isEmpty()) {
            Control control = todo.remove(0);
            if (type.isInstance(control) && (text == null || text.equals(((Button) control).getText()))) {
                return type.cast(control);
            }
            if (control instanceof org.eclipse.swt.widgets.Composite) {
                todo.addAll(Arrays.asList(((org.eclipse.swt.widgets.Composite) control).getChildren()));
            }
        }
        return null;
    }

    @Test
    public void spellCheckFindsAMisspeltWordAndOffersSuggestions() throws Exception {
        assertTrue(FeatureRegistry.isSupported(3));
        DocumentEditor editor = new DocumentEditor(new ThreadedActionHistory(0));
        UserStyleEditor text = editor.getStyleModel();
        text.prepare();
        text.getDocument().insertString(0, "Der Hund und das Hauss steht", null);
        text.select(0, 3, false);
        new SpellCheckAction(editor).getValue().fire();

        // Waits up to 20 seconds for the spell check dialog, which appears only after the external
        // program has run.
        Shell dialog = waitForShell("Rechtschreibpr\u00fcfung", 20);
        assertNotNull(dialog);
        // The dialog's single Text shows the misspelt word, and its List holds the suggestions,
        // which must include the corrected form.
        assertEquals("Hauss", child(dialog, Text.class, null).getText());
        assertTrue(Arrays.asList(child(dialog, List.class, null).getItems()).contains("Haus"));
        // Selection is sent straight to the button's listeners, and the next line expects the
        // dialog to be disposed once that call returns.
        child(dialog, Button.class, "Schlie\u00dfen").notifyListeners(SWT.Selection, new Event());
        assertTrue(dialog.isDisposed());
    }

    @Test
    public void cdOrderBurnsTheOrderFileIntoTheBurnersImage() throws Exception {
        File image = new File("3rdParty/cdrecord/disc.img");
        // An image from an earlier run is removed so that the length check below sees only the
        // file this run writes.
        image.delete();
        File order = File.createTempFile("book", ".cco");
        order.deleteOnExit();
        Files.write(order.toPath(), new byte[] {'R', 'A', 'E', 'S'});
        assertTrue(FeatureRegistry.isSupported(2));
        Hashtable tokens = new Hashtable();
        tokens.put("of", order.getPath());
        assertEquals(ActionCodes.ACTION_PERFORMED, FeatureRegistry.execute(2, tokens));

        Shell dialog = waitForShell("Bestelldatei brennen", 10);
        assertNotNull(dialog);
        child(dialog, Button.class, "Brennen").notifyListeners(SWT.Selection, new Event());
        long end = System.currentTimeMillis() + 60000;
        // Keeps pumping until the image has content and no shell titled "Brennen" is left, and
        // fails after 60 seconds. waitForShell with 0 only looks, so the pumping happens in this
        // loop.
        while (image.length() == 0 || waitForShell("Brennen", 0) != null) {
            assertTrue(System.currentTimeMillis() < end);
            if (!display.readAndDispatch()) {
                display.timerExec(50, () -> { });
                display.sleep();
            }
        }
        byte[] magic = new byte[5];
        try (RandomAccessFile iso = new RandomAccessFile(image, "r")) {
            // ISO 9660 puts the primary volume descriptor in sector 16 of 2048-byte sectors, at
            // offset 0x8000. Its identifier "CD001" starts at byte 1 of that sector, which gives
            // 0x8001.
            iso.seek(0x8001);
            iso.readFully(magic);
        }
        assertEquals("CD001", new String(magic, "US-ASCII"));
    }
}
