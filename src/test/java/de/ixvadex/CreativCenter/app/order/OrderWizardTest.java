/*
 * Runs the order wizard end to end in the real main window. A book whose only placeholder holds a
 * large picture is saved and then opened through "Datei" → "Öffnen". The wizard is then walked
 * page by page: the check page must pass every check, the customer data page is filled in and must
 * put the shipping into the order data, and agreeing on the terms page must write an order file
 * next to the book. Each step waits on the event loop through Ui.waitFor, idle or
 * MainWindowFixture.pump, because the wizard builds its pages and answers clicks asynchronously.
 */
package de.ixvadex.CreativCenter.app.order;

import static de.ixvadex.CreativCenter.app.ui.Ui.all;
import static de.ixvadex.CreativCenter.app.ui.Ui.answerFileDialog;
import static de.ixvadex.CreativCenter.app.ui.Ui.choose;
import static de.ixvadex.CreativCenter.app.ui.Ui.click;
import static de.ixvadex.CreativCenter.app.ui.Ui.display;
import static de.ixvadex.CreativCenter.app.ui.Ui.idle;
import static de.ixvadex.CreativCenter.app.ui.Ui.label;
import static de.ixvadex.CreativCenter.app.ui.Ui.menuItem;
import static de.ixvadex.CreativCenter.app.ui.Ui.services;
import static de.ixvadex.CreativCenter.app.ui.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.internal.gtk.OS;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

import de.ixvadex.GtkBoxes;
import de.ixvadex.WindowsOs;
import de.ixvadex.CreativCenter.app.AppProperties;
import de.ixvadex.CreativCenter.app.MainWindowFixture;
import de.ixvadex.doc.Book;
import de.ixvadex.doc.ImageTypeRegistry;

/**
 * Order wizard: a book whose placeholders all hold pictures is opened in the main window
 * through the file menu; "Aufgaben" → "Bestellung" opens the wizard, whose check passes, whose
 * customer data page takes the customer's data, and whose terms page writes the order file.
 */
public class OrderWizardTest {

    @Test
    public void wizardChecksTakesCustomerDataAndWritesTheOrderFile() throws Exception {
        // The program's OS layer, as the launcher resolves it (the customer data page unpacks custom.xml to TEMP).
        WindowsOs.prepare();
        // The main window must be open before any menu can be chosen.
        Shell main = (Shell) MainWindowFixture.open().getShell();
        assertTrue(ImageTypeRegistry.registerImageTypes());
        Book made = OrderBooks.newBook();
        assertTrue(OrderBooks.picture(made).setSource(sharpPicture()));
        // newBook saved the book before the picture was set, so it is saved again for the opened
        // file to hold the filled placeholder.
        assertTrue(made.save());
        String file = made.getFullName();

        // Queued before the menu is chosen, because the file dialog opens during that choice and
        // needs its answer ready.
        answerFileDialog(file);
        choose("Datei", "Öffnen");
        // Both paths are made absolute so that a relative and an absolute spelling of the same
        // file still match.
        assertTrue("opened " + file, waitFor(() -> services().isBookOpen()
                && new File(file).getAbsolutePath().equals(new File(services().getBook().getFullName()).getAbsolutePath())));
        idle();

        // Bootstrap's key check leaves the user's key in the user properties, and the customer data
        // page copies it into the order data. The fixture passes no key check, so a stand-in value
        // (not a valid key) is stored for this test only.
        boolean noKey = AppProperties.getUserProperties().getProperty("resellerKey") == null;
        // The key is set only when none exists, and the finally block removes it only in that
        // case, so a real user key is never touched.
        if (noKey) {
            AppProperties.getUserProperties().setProperty("resellerKey", "TESTONLY");
        }
        try {
            orderThroughTheWizard(main, file);
        } finally {
            if (noKey) {
                AppProperties.getUserProperties().remove("resellerKey");
            }
        }
    }

    private void orderThroughTheWizard(Shell main, String file) throws Exception {
        // Aufgaben's first entry opens the wizard on the check page.
        MenuItem tasks = menuItem("Aufgaben");
        assertNotNull("Aufgaben", tasks);
        MenuItem first = tasks.getMenu().getItems()[0];
        // The first entry's label is checked before it is chosen, so a reordered menu fails here
        // with a clear message.
        assertEquals("Bestellung vorbereiten", label(first));
        // Chosen by its path, which waits for the menus that the opened book rebuilds.
        choose("Aufgaben", "Bestellung vorbereiten");
        Shell wizard = wizardShell("Überprüfung Ihres Fotobuches");

        // The check: "Jetzt prüfen" runs every PreflightCheck; none finds a problem.
        click(button(wizard, "Jetzt prüfen"));
        MainWindowFixture.pump(500);
        List<Button> details = new ArrayList<>();
        for (Button b : all(wizard, Button.class)) {
            if ("Details".equals(b.getText())) {
                details.add(b);
            }
        }
        // The check page must show five Details buttons; the label that sits first in each
        // button's row names its check in the failure message.
        assertEquals(5, details.size());
        idle();
        // Gives the checks time to finish after the event queue has drained, before their buttons
        // are read.
        MainWindowFixture.pump(2000);
        for (Button b : details) {
            // A Details button that is still enabled is taken as a check that found a problem.
            assertFalse("check failed: " + ((Label) b.getParent().getChildren()[0]).getText(), b.isEnabled());
        }
        click(button(wizard, "Ja, ich möchte das Fotobuch in der jetzigen Form bestellen."));
        click(button(wizard, "Vor"));

        // The customer data page, built from custom.xml's "OrderStart" dialog.
        assertTrue("customer data page", waitFor(() -> hasLabel(wizard, "Rechnungsadresse") || hasText(wizard, "Rechnungsadresse")));
        Map<String, String> data = new HashMap<>();
        data.put("Vorname", "Erika");
        data.put("Nachname", "Mustermann");
        data.put("Straße, Nr.", "Hauptstraße 1");
        data.put("PLZ", "12345");
        data.put("Ort", "Berlin");
        data.put("E-Mail", "erika@example.org");
        List<Text> fields = new ArrayList<>();
        for (Text text : all(wizard, Text.class)) {
            // Only enabled, visible single-line fields are taken, in widget tree order, so
            // multi-line fields and fields of hidden pages are skipped.
            if ((text.getStyle() & SWT.SINGLE) != 0 && text.isEnabled() && text.isVisible()) {
                fields.add(text);
            }
        }
        assertTrue("fields " + fields.size(), fields.size() >= 6);
        String[] order = {"Vorname", "Nachname", "Straße, Nr.", "PLZ", "Ort", "E-Mail"};
        for (int i = 0; i < 6; i++) {
            String caption = caption(fields.get(i));
            // A field whose caption matches a key gets that value, for example a label "PLZ:*"
            // becomes "PLZ"; a field without a known caption falls back to the value at its
            // position in the order array.
            String value = data.get(caption != null && data.containsKey(caption) ? caption : order[i]);
            fields.get(i).setText(value);
        }
        MainWindowFixture.pump(300);
        click(button(wizard, "Vor"));
        // Land was left as the page shows it (Deutschland): its shipping goes with the order.
        assertEquals("4.9", services().getOrderExporter().getProperties().getProperty("orderShipping"));

        // The terms page: agree, then "Vor" writes the order file ("Bestelldatei erzeugen").
        Button agree = waitButton(wizard,
                "Ja, ich habe die AGB und Lieferbestimmungen zur Kenntnis genommen und bin damit einverstanden.");
        click(agree);
        Runnable[] ok = new Runnable[1];
        long end = System.currentTimeMillis() + 30000;
        ok[0] = () -> {
            // Presses OK every 200 ms until a press succeeds or the 30-second limit set above runs
            // out.
            if (!GtkBoxes.press(SWT.getMessage("SWT_OK")) && System.currentTimeMillis() < end) {
                display().timerExec(200, ok[0]);
            }
        };
        // Queued before the click, so it is already running when the click opens a message box
        // that needs an OK.
        display().timerExec(300, ok[0]);
        click(button(wizard, "Vor"));
        String[] written = new String[1];
        // The order file counts as written once the exporter can find it.
        assertTrue("order file written", waitFor(() -> {
            written[0] = services().getOrderExporter().findExistingOrderFile();
            return written[0] != null;
        }));
        idle();
        File orderFile = new File(written[0]);
        // The order file must sit in the same folder as the opened book.
        assertEquals(new File(file).getAbsoluteFile().getParentFile(), orderFile.getAbsoluteFile().getParentFile());
        assertEquals("RAES", new String(Arrays.copyOf(Files.readAllBytes(orderFile.toPath()), 4), "US-ASCII"));
        // The wizard may already have closed itself after writing, so it is closed only if it
        // still exists.
        if (!wizard.isDisposed()) {
            wizard.close();
        }
        MainWindowFixture.pump(300);
    }

    /** A smooth JPEG large enough for 300 dpi on the placeholder. */
    private static String sharpPicture() throws Exception {
        // At 300 dpi, 4800 × 3600 pixels cover 16 × 12 inches, and the smooth orange-to-blue
        // gradient fills the whole image.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(4800, 3600,
                java.awt.image.BufferedImage.TYPE_3BYTE_BGR);
        java.awt.Graphics2D g = image.createGraphics();
        g.setPaint(new java.awt.GradientPaint(0, 0, java.awt.Color.ORANGE, 4800, 3600, java.awt.Color.BLUE));
        g.fillRect(0, 0, 4800, 3600);
        g.dispose();
        File file = File.createTempFile("sharp", ".jpg");
        file.deleteOnExit();
        assertTrue(javax.imageio.ImageIO.write(image, "jpg", file));
        return file.getPath();
    }

    /**
     * Walks backwards from the field through its siblings, so a field takes the caption of the
     * nearest label before it.
     */
    private static String caption(Text text) {
        Control[] siblings = text.getParent().getChildren();
        for (int i = Arrays.asList(siblings).indexOf(text) - 1; i >= 0; i--) {
            if (siblings[i] instanceof Label) {
                return ((Label) siblings[i]).getText().replace(":", "").replace("*", "").trim();
            }
            // Meeting another field first means the label in front belongs to that field, so this
            // one has no caption.
            if (siblings[i] instanceof Text) {
                return null;
            }
        }
        // Also reached for the first child of the parent, where there is nothing before it to
        // search.
        return null;
    }

    private static boolean hasLabel(Composite parent, String text) {
        for (Label l : all(parent, Label.class)) {
            if (l.getText().contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasText(Composite parent, String text) {
        // Searches group titles, which the label search does not cover.
        for (org.eclipse.swt.widgets.Group g : all(parent, org.eclipse.swt.widgets.Group.class)) {
            if (g.getText().contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static Shell wizardShell(String headline) {
        Shell[] found = new Shell[1];
        // The result of waitFor is ignored, and the assertion below gives the failure message
        // instead.
        waitFor(() -> {
            for (Shell shell : display().getShells()) {
                // The first visible shell holding a label that contains the headline wins.
                if (!shell.isDisposed() && shell.isVisible() && hasLabel(shell, headline)) {
                    found[0] = shell;
                    return true;
                }
            }
            return false;
        });
        assertNotNull("wizard with " + headline, found[0]);
        return found[0];
    }

    private static Button waitButton(Composite parent, String text) {
        Button[] found = new Button[1];
        // The assignment inside the condition keeps the last lookup, so the found button comes out
        // of the wait.
        waitFor(() -> (found[0] = button(parent, text)) != null);
        assertNotNull(text, found[0]);
        return found[0];
    }

    private static Button button(Composite parent, String text) {
        for (Button button : all(parent, Button.class)) {
            // The text must match exactly, and the first such button in widget tree order is
            // returned.
            if (!button.isDisposed() && text.equals(button.getText())) {
                return button;
            }
        }
        return null;
    }

}
