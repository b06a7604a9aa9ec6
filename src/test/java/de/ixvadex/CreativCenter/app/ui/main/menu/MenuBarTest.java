package de.ixvadex.CreativCenter.app.ui.main.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.internal.C;
import org.eclipse.swt.internal.gtk.GTK;
import org.eclipse.swt.internal.gtk.OS;
import org.eclipse.swt.internal.gtk3.GTK3;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.DisplayManager;
import de.ixvadex.CreativCenter.app.MainWindowFixture;
import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.gui.book.OpenBookMenu;
import de.ixvadex.CreativCenter.app.placeholder.actions.ImageEditorOpenAction;
import de.ixvadex.CreativCenter.app.ui.main.MainWindow;
import de.ixvadex.app.Application;
import de.ixvadex.doc.Book;
import de.ixvadex.doc.UiSettings;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.product.Cover;
import de.ixvadex.doc.product.Format;
import de.ixvadex.doc.product.ProductCatalog;
import de.ixvadex.doc.product.Settings;

/**
 * The main window's menu bar (MenuController: file, edit, view, tasks, "?") as the user sees it:
 * the top menus and their entries with their labels, a book opened with the file menu's "Öffnen"
 * (its file dialog answered), its pages in the thumbnail strip, the view menu's page navigation,
 * and the edit menu that shows "Rückgängig" and the selection entries only while they can run and
 * keeps its size over its rebuilds.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuBarTest {

    private static final long WAIT = 20000;

    /**
     * The tests run in name order on the one window that MainWindowFixture.open() gives. This one
     * expects no book yet, so the edit menu holds only "Einstellungen"; b_ then opens one and c_
     * opens over it.
     */
    @Test
    public void a_topMenusShowTheirEntries() throws Exception {
        Shell shell = shell();
        Menu bar = shell.getMenuBar();
        List<String> tops = new ArrayList<>();
        for (MenuItem item : bar.getItems()) {
            tops.add(item.getText());
        }
        // Top labels keep their "&" mnemonic, because label() strips only the accelerator text
        // after a tab.
        assertEquals(Arrays.asList("&Datei", "&Bearbeiten", "&Ansicht", "&Aufgaben", "&?"), tops);

        assertTrue(tree(bar), labels(shell, "&Datei").containsAll(Arrays.asList("Neu", "Öffnen", "Beenden")));
        assertEquals(Arrays.asList("Einstellungen"), labels(shell, "&Bearbeiten"));
        assertTrue(tree(bar), labels(shell, "&Aufgaben").containsAll(
                Arrays.asList("Bestellung vorbereiten", "Bestellung online abgeben", "Vorlagen", "Update")));
        assertEquals(Arrays.asList("Handbuch", "Über " + Application.getInstance().getInfo().getName()),
                labels(shell, "&?"));
    }

    @Test
    public void b_aBookOpenedFromTheFileMenuShowsItsPagesAndTheMenusFollow() throws Exception {
        Shell shell = shell();
        final AppServices services = MainWindowFixture.services();
        String file = newBook();

        // "Öffnen": no name given, so MainController.chooseBookFile shows the file dialog.
        final boolean[] answered = new boolean[1];
        final Display display = DisplayManager.getDisplay();
        // SWT's FileDialog.open runs its own event loop until the dialog closes, so the dialog is
        // answered from a display timer. The timer re-arms every 200 ms until answerFileDialog
        // reports success.
        display.timerExec(300, new Runnable() {
            public void run() {
                answered[0] = answerFileDialog(file);
                if (!answered[0]) {
                    display.timerExec(200, this);
                }
            }
        });
        click(shell, "&Datei", "Öffnen");
        assertTrue("book not opened: " + tree(shell.getMenuBar()), MainWindowFixture.pumpUntil(
                () -> services.getBook() != null && !services.getOwner().isBusy(), WAIT));
        assertTrue(answered[0]);
        // Canonical paths, so the same file reached through a link or a relative part still
        // compares equal.
        assertEquals(new File(file).getCanonicalPath(), new File(services.getBook().getFullName()).getCanonicalPath());

        // Its pages are in the thumbnail strip.
        final int pages = services.getPageCount();
        assertTrue(pages > 0);
        // The thumbnail strip fills after the book is set, so the test waits until every page has
        // a thumbnail.
        assertTrue(MainWindowFixture.pumpUntil(() -> thumbnails() == pages, WAIT));

        // The recent list has it; the view menu has the preview switch and the forward entries.
        assertTrue(tree(shell.getMenuBar()), MainWindowFixture.pumpUntil(
                () -> labels(shell, "&Ansicht").containsAll(Arrays.asList("Vorschau", "Seite vor", "letzte Seite")), WAIT));
        assertTrue(tree(shell.getMenuBar()), submenu(shell, "&Datei", "Zuletzt geöffnet").contains(new File(file).getName()));

        // "Seite vor" twice from the view menu; then all four page entries are there. Every page
        // change rebuilds the menus: the edit menu keeps its entries, once each.
        List<String> edit = labels(shell, "&Bearbeiten");
        // Captured on the opening page. Each later page must show this exact list, so an entry
        // doubled by a menu rebuild makes the lists differ.
        assertEquals(Arrays.asList("Bildplatzhalter +", "Textplatzhalter +", "&Seiten", "Einstellungen"), edit);
        Page first = services.getCurrentPage();
        for (int i = 0; i < 2; i++) {
            // Taken on each pass, so the wait detects this particular page change by identity.
            Page before = services.getCurrentPage();
            click(shell, "&Ansicht", "Seite vor");
            assertTrue(MainWindowFixture.pumpUntil(
                    () -> services.getCurrentPage() != before && !services.getOwner().isBusy(), WAIT));
            // Gives the queued menu rebuild time to run before the labels are read.
            MainWindowFixture.pump(300);
            // "Layout speichern" comes with a page that has placeholders.
            List<String> now = labels(shell, "&Bearbeiten");
            // remove drops only the first occurrence, so a doubled "Layout speichern" still fails
            // the comparison.
            now.remove("Layout speichern");
            assertEquals(edit, now);
        }
        // The edit menu of this page with no edit made. After the undo it must come back to
        // exactly this.
        List<String> onPage = labels(shell, "&Bearbeiten");
        assertFalse(first == services.getCurrentPage());
        assertEquals(Arrays.asList("Vorschau", "Einband", "Seite zurück", "Seite vor", "letzte Seite"),
                labels(shell, "&Ansicht"));

        // An edit: "Rückgängig" and the selection entries appear; undone from the edit menu, they go again.
        Page page = services.getCurrentPage();
        int frames = page.getFrames().size();
        // Fired directly instead of through a menu item. It adds one frame to the page and selects
        // it.
        new ImageEditorOpenAction(services).getValue().fire();
        assertTrue(MainWindowFixture.pumpUntil(() -> page.getFrames().size() == frames + 1
                && services.getSelectedItem() != null && !services.getOwner().isBusy(), WAIT));
        assertTrue(tree(shell.getMenuBar()), MainWindowFixture.pumpUntil(
                () -> labels(shell, "&Bearbeiten").contains("Rückgängig"), WAIT));
        // The selection's entries stand in the edit menu itself, not in a nameless submenu.
        List<String> selected = labels(shell, "&Bearbeiten");
        assertEquals("Rückgängig", selected.get(0));
        // Whatever the selection adds, "&Seiten" and "Einstellungen" stay the last two entries.
        assertEquals(Arrays.asList("&Seiten", "Einstellungen"), selected.subList(selected.size() - 2, selected.size()));
        assertTrue(tree(shell.getMenuBar()), selected.containsAll(Arrays.asList("Bildplatzhalter +",
                "Textplatzhalter +", "Layout speichern", "Platzhalter löschen")));
        assertFalse(tree(shell.getMenuBar()), selected.contains("..."));

        click(shell, "&Bearbeiten", "Rückgängig");
        assertTrue(MainWindowFixture.pumpUntil(
                () -> page.getFrames().size() == frames && !services.getOwner().isBusy(), WAIT));
        assertTrue(tree(shell.getMenuBar()), MainWindowFixture.pumpUntil(
                () -> onPage.equals(labels(shell, "&Bearbeiten")), WAIT));
        // The undo also clears the selection and leaves the current page unchanged.
        assertNull(services.getSelectedItem());
        assertSame(page, services.getCurrentPage());

        // "Vorschau" is a check item: switched on from the menu, it stays checked when a page
        // change rebuilds the view menu; switched off again.
        MenuItem preview = item(shell, "&Ansicht", "Vorschau");
        assertFalse(preview.getSelection());
        // notifyListeners only sends the event and does not toggle a check item the way a real
        // click does, so the state is set first.
        preview.setSelection(true);
        click(shell, "&Ansicht", "Vorschau");
        assertTrue(MainWindowFixture.pumpUntil(() -> UiSettings.getInstance().getUiMode() == 47, WAIT));
        Page shown = services.getCurrentPage();
        click(shell, "&Ansicht", "Seite zurück");
        assertTrue(MainWindowFixture.pumpUntil(
                () -> services.getCurrentPage() != shown && !services.getOwner().isBusy(), WAIT));
        MainWindowFixture.pump(300);
        // A rebuild disposes the old item, so the check state must be read from the newly built
        // one.
        assertTrue("the view menu was not rebuilt", preview.isDisposed());
        assertTrue(tree(shell.getMenuBar()), item(shell, "&Ansicht", "Vorschau").getSelection());
        item(shell, "&Ansicht", "Vorschau").setSelection(false);
        click(shell, "&Ansicht", "Vorschau");
        assertTrue(MainWindowFixture.pumpUntil(() -> UiSettings.getInstance().getUiMode() != 47, WAIT));
        MainWindowFixture.pump(300);
        assertFalse(item(shell, "&Ansicht", "Vorschau").getSelection());
    }

    @Test
    public void c_theMenusFollowASecondBookOpenedOverTheFirst() throws Exception {
        Shell shell = shell();
        final AppServices services = MainWindowFixture.services();
        // Two rounds, so each open replaces an open book: b_ left one open, and the second round
        // opens over the first.
        for (int i = 0; i < 2; i++) {
            String file = newBook();
            HashMap params = new HashMap();
            params.put("def", file);
            // The file menu's "Öffnen" entry with the name given, over the open book.
            new OpenBookMenu(services).getValue().fire(params);
            assertTrue(MainWindowFixture.pumpUntil(() -> services.getBook() != null
                    && new File(services.getBook().getFullName()).getAbsolutePath().equals(new File(file).getAbsolutePath())
                    && !services.getOwner().isBusy(), WAIT));
            // The menus are rebuilt on the display thread after the history's events (queued).
            assertTrue(tree(shell.getMenuBar()), MainWindowFixture.pumpUntil(
                    () -> labels(shell, "&Ansicht").contains("Seite vor"), WAIT));
            assertTrue(tree(shell.getMenuBar()), labels(shell, "&Bearbeiten").contains("&Seiten"));
        }
    }

    // ------------------------------------------------------------------ helpers

    private static Shell shell() throws Exception {
        return (Shell) MainWindowFixture.open().getShell();
    }

    /** A new book of the catalogue's first format and cover, saved to a fresh folder. */
    private static String newBook() throws Exception {
        Settings settings = new Settings();
        settings.setFormat((Format) ProductCatalog.getFormats().get(0));
        settings.setCover((Cover) ProductCatalog.getCovers().get(0));
        Book book = new Book(settings);
        String extension = AppComponents.getInstance().getCoreComponent().getBookExtension();
        // A fresh temp folder on every call, so repeated books named "menubar" never collide.
        assertTrue(book.rename(Files.createTempDirectory("menus").toString(), "menubar", extension));
        // Pages are created before the save; b_ relies on the opened book having at least one
        // page.
        book.createPages();
        assertTrue(book.save());
        assertTrue(new File(book.getFullName()).exists());
        return book.getFullName();
    }

    /** The number of thumbnails in the main window's strip (null slots not counted). */
    private static int thumbnails() {
        try {
            MainWindow window = MainWindowFixture.open();
            // Reads the private fields arrangeSection and thumbnails by name. Renaming either one
            // breaks this helper only at run time.
            Field strip = MainWindow.class.getDeclaredField("arrangeSection");
            strip.setAccessible(true);
            Object section = strip.get(window);
            Field field = section.getClass().getDeclaredField("thumbnails");
            field.setAccessible(true);
            Object array = field.get(section);
            int n = 0;
            // A thumbnail array not yet created counts as zero, so pumpUntil keeps waiting.
            for (int i = 0; array != null && i < Array.getLength(array); i++) {
                if (Array.get(array, i) != null) {
                    n++;
                }
            }
            return n;
        } catch (Exception e) {
            // Any reflection failure ends the test as an assertion error.
            throw new AssertionError(e);
        }
    }

    private static MenuItem top(Shell shell, String top) {
        for (MenuItem item : shell.getMenuBar().getItems()) {
            if (item.getText().equals(top)) {
                return item;
            }
        }
        throw new AssertionError("no menu " + top);
    }

    /** The label of an item without its accelerator text. */
    private static String label(MenuItem item) {
        // For example "A\tCtrl+O" gives "A"; a text without a tab is returned whole.
        return item.getText().split("\t")[0];
    }

    private static List<String> labels(Menu menu) {
        List<String> labels = new ArrayList<>();
        for (MenuItem item : menu.getItems()) {
            labels.add(label(item));
        }
        return labels;
    }

    private static List<String> labels(Shell shell, String top) {
        return labels(top(shell, top).getMenu());
    }

    private static List<String> submenu(Shell shell, String top, String entry) {
        for (MenuItem item : top(shell, top).getMenu().getItems()) {
            // Only an entry that has a submenu matches, so a plain entry with the same label is
            // passed over.
            if (label(item).equals(entry) && item.getMenu() != null) {
                return labels(item.getMenu());
            }
        }
        throw new AssertionError("no submenu " + entry + " in " + top);
    }

    private static MenuItem item(Shell shell, String top, String entry) {
        for (MenuItem item : top(shell, top).getMenu().getItems()) {
            if (label(item).equals(entry)) {
                return item;
            }
        }
        throw new AssertionError("no " + entry + " in " + top + ":\n" + tree(shell.getMenuBar()));
    }

    /** Selects the entry as a click on it does. */
    private static void click(Shell shell, String top, String entry) {
        for (MenuItem item : top(shell, top).getMenu().getItems()) {
            if (label(item).equals(entry)) {
                // notifyListeners would also reach a disabled item, which a user could not click,
                // so the item must be enabled first.
                assertTrue(entry + " is off", item.getEnabled());
                // An empty Event is enough, because the listeners read only the event type.
                item.notifyListeners(SWT.Selection, new Event());
                return;
            }
        }
        throw new AssertionError("no " + entry + " in " + top + ":\n" + tree(shell.getMenuBar()));
    }

    private static String tree(Menu menu) {
        StringBuilder out = new StringBuilder();
        dump(menu, "", out);
        return out.toString();
    }

    private static void dump(Menu menu, String indent, StringBuilder out) {
        for (MenuItem item : menu.getItems()) {
            // "(off)" marks disabled items in failure messages.
            out.append(indent).append(item.getText()).append(item.getEnabled() ? "" : " (off)").append('\n');
            if (item.getMenu() != null) {
                dump(item.getMenu(), indent + "  ", out);
            }
        }
    }

    // ------------------------------------------------------------------ the GTK file dialog

    /**
     * Answers the open GTK file chooser (SWT FileDialog) with the file: selects it, and once the
     * chooser reports it as chosen, presses the accept button. False while no chooser is open or the
     * file is not selected yet. Runs on the display thread (timerExec).
     */
    private static boolean answerFileDialog(String path) {
        long dialog = 0;
        long list = GTK.gtk_window_list_toplevels();
        for (long l = list; l != 0; l = OS.g_list_next(l)) {
            long w = OS.g_list_data(l);
            // Only a visible chooser counts; if several are visible, the last one in the list is
            // used.
            if ("GtkFileChooserDialog".equals(string(OS.G_OBJECT_TYPE_NAME(w))) && GTK.gtk_widget_get_visible(w)) {
                dialog = w;
            }
        }
        // Frees only the list, not the windows in it.
        OS.g_list_free(list);
        if (dialog == 0) {
            return false;
        }
        // The returned string is newly allocated, so it is copied into Java and then released with
        // g_free.
        long chosen = GTK3.gtk_file_chooser_get_filename(dialog);
        String current = chosen == 0 ? null : string(chosen);
        if (chosen != 0) {
            OS.g_free(chosen);
        }
        // Setting the name and pressing accept happen on separate timer runs. This run only sets
        // the name; accept waits until the chooser reports the same path back.
        if (!path.equals(current)) {
            // A C string needs its terminating NUL, so for example "/tmp/x" becomes 7 bytes.
            byte[] bytes = (path + '\0').getBytes(StandardCharsets.UTF_8);
            long name = OS.g_malloc(bytes.length);
            C.memmove(name, bytes, bytes.length);
            GTK3.gtk_file_chooser_set_filename(dialog, name);
            OS.g_free(name);
            return false;
        }
        List<Long> buttons = new ArrayList<>();
        // Collects every button in the dialog's widget tree, then reads each button's own labels
        // to find the accept button.
        walk(dialog, new ArrayList<>(), buttons);
        for (long button : buttons) {
            List<String> texts = new ArrayList<>();
            walk(button, texts, new ArrayList<>());
            // Accepts the English label with or without its mnemonic underscore, or the German
            // label.
            if (texts.contains("Open") || texts.contains("_Open") || texts.contains("Öffnen")) {
                // If activation fails, false makes the timer try again.
                return GTK.gtk_widget_activate(button);
            }
        }
        return false;
    }

    private static void walk(long w, List<String> texts, List<Long> buttons) {
        if (GTK.GTK_IS_LABEL(w)) {
            texts.add(string(OS.pango_layout_get_text(GTK.gtk_label_get_layout(w))));
        }
        if (GTK.GTK_IS_BUTTON(w)) {
            buttons.add(w);
        }
        if (GTK.GTK_IS_CONTAINER(w)) {
            long list = GTK3.gtk_container_get_children(w);
            for (long l = list; l != 0; l = OS.g_list_next(l)) {
                walk(OS.g_list_data(l), texts, buttons);
            }
            OS.g_list_free(list);
        }
    }

    private static String string(long p) {
        // n excludes the NUL terminator; the bytes are decoded as UTF-8.
        int n = C.strlen(p);
        byte[] b = new byte[n];
        C.memmove(b, p, n);
        return new String(b, StandardCharsets.UTF_8);
    }
}
