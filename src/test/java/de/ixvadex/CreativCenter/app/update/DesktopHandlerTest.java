package de.ixvadex.CreativCenter.app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import de.ixvadex.GtkBoxes;
import de.ixvadex.CreativCenter.app.AppProperties;
import de.ixvadex.CreativCenter.app.DisplayManager;
import de.ixvadex.CreativCenter.app.MainWindowFixture;
import de.ixvadex.CreativCenter.app.ui.controller.MainController;
import de.ixvadex.CreativCenter.app.ui.controller.TemplateMenu;
import de.ixvadex.basic.DebugLog;
import de.ixvadex.context.fire.EngineContext;

/**
 * The jobs that hand a URL to the desktop's browser or mail program (here the stand-in of
 * stubs/xdg, which writes each URL it is given to XDG_STANDIN_LOG): the template download and the
 * error report. The main window is open, so the program's own error handler is DebugLog's
 * listener; the message boxes are answered as a user would (Yes where there is one, else OK).
 */
public class DesktopHandlerTest {

    /**
     * Both the stub and this test read the log path from XDG_STANDIN_LOG.
     */
    private static final Path LAUNCHED = Paths.get(System.getenv().getOrDefault("XDG_STANDIN_LOG", "/tmp/xdg-launched.txt"));

    private final List<List<String>> boxes = Collections.synchronizedList(new ArrayList<>());

    private volatile boolean answering;

    @BeforeClass
    public static void openMainWindow() throws Exception {
        MainWindowFixture.open();
    }

    @Before
    public void startAnswering() throws Exception {
        // Deleted before each test, so launched() sees only the URLs of this test.
        Files.deleteIfExists(LAUNCHED);
        answering = true;
        // Re-arms itself every 300 ms. Once answering is false, the next run returns without
        // re-arming, which ends the loop.
        answer();
    }

    @After
    public void stopAnswering() {
        answering = false;
    }

    private void answer() {
        if (!answering) {
            return;
        }
        List<String> texts = GtkBoxes.texts();
        // Yes is tried first, then OK. A box is recorded only when one of its buttons was pressed.
        if (texts != null && (GtkBoxes.press(SWT.getMessage("SWT_Yes")) || GtkBoxes.press(SWT.getMessage("SWT_OK")))) {
            boxes.add(texts);
        }
        DisplayManager.getDisplay().timerExec(300, this::answer);
    }

    /** The URLs the desktop handler was given, once there is one (it is started asynchronously). */
    private static List<String> launched() throws Exception {
        // Waits at most 10 seconds. If nothing was written, the result is an empty list, so the
        // assertion shows what was missing.
        MainWindowFixture.pumpUntil(() -> Files.exists(LAUNCHED), 10000);
        MainWindowFixture.pump(300);
        return Files.exists(LAUNCHED) ? Files.readAllLines(LAUNCHED) : Collections.emptyList();
    }

    @Test
    public void templateEntryHandsTheTemplateUrlToTheBrowser() throws Exception {
        ((EngineContext) new TemplateMenu(MainController.getInstance()).getValue()).fire();
        assertEquals(List.of(AppProperties.getUserProperties().getProperty("templateURL")), launched());
        // Exactly one box is expected: the notice about installing the templates.
        assertTrue(boxes.toString(), boxes.size() == 1 && String.join("\n", boxes.get(0)).contains("Nach der Installation der Vorlagen"));
    }

    @Test
    public void errorReportHandsAMailtoUrlToTheMailProgram() throws Exception {
        // 20 copies of a 26-character sentence give 520 characters, and each space is sent as %20.
        String message = String.join("", Collections.nCopies(20, "Speichern fehlgeschlagen. "));
        DebugLog.reportError(message, new IllegalStateException("kaputt"), 1);
        List<String> urls = launched();
        assertEquals(urls.toString(), 1, urls.size());
        String url = urls.get(0);
        assertTrue(url, url.startsWith("mailto:kontakt@support.example?subject=Es%20ist%20ein%20Fehler%20aufgetreten"));
        assertTrue(url, url.contains("Speichern%20fehlgeschlagen.") && url.contains("&body="));
        // The finished mailto URL must be exactly 2000 characters long.
        assertEquals(2000, url.length());
        // Two boxes in order: first the error message, then the question whether to create the
        // report.
        assertEquals(boxes.toString(), 2, boxes.size());
        assertTrue(boxes.toString(), String.join("\n", boxes.get(0)).contains("Speichern fehlgeschlagen"));
        assertTrue(boxes.toString(), String.join("\n", boxes.get(1)).contains("Soll der Bericht erstellt werden?"));
    }
}
