package de.ixvadex.CreativCenter.app.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.eclipse.swt.SWT;
import org.eclipse.swt.internal.C;
import org.eclipse.swt.internal.gtk.GTK;
import org.eclipse.swt.internal.gtk.OS;
import org.eclipse.swt.internal.gtk3.GTK3;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;

import de.ixvadex.GtkBoxes;
import de.ixvadex.CreativCenter.app.AppProperties;
import de.ixvadex.CreativCenter.app.DisplayManager;
import de.ixvadex.CreativCenter.app.MainWindowFixture;
import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.basic.colorpicker.ButtonBase;
import de.ixvadex.basic.colorpicker.ButtonImageLabel;
import de.ixvadex.doc.Book;
import de.ixvadex.doc.product.Cover;
import de.ixvadex.doc.product.Format;
import de.ixvadex.doc.product.ProductCatalog;
import de.ixvadex.doc.product.Settings;
import de.ixvadex.doc.style.PageStyle;
import de.ixvadex.ui.control.item.ControlItem;
import org.eclipse.swt.widgets.Text;

/**
 * Drives the main window the way a user does: menu entries, buttons and check boxes get the
 * events their widgets send, and the native GTK dialogs (message boxes, the file chooser) are
 * answered from the event loop.
 */
public final class Ui {

    private Ui() {
    }

    static Shell main() throws Exception {
        return (Shell) MainWindowFixture.open().getShell();
    }

    public static AppServices services() {
        return MainWindowFixture.services();
    }

    public static Display display() {
        return DisplayManager.getDisplay();
    }

    static void pump(long millis) {
        MainWindowFixture.pump(millis);
    }

    public static boolean waitFor(BooleanSupplier condition) {
        // Pumps events for at most 30 s. On timeout it returns false and does not throw.
        return MainWindowFixture.pumpUntil(condition, 30000);
    }

    /** Waits until the document's action history has run all its work, then lets the UI settle. */
    public static void idle() {
        // Waits, pumps, and waits again, because work fired during the pause can make the history
        // busy once more.
        waitFor(() -> !services().getOwner().isBusy());
        pump(300);
        waitFor(() -> !services().getOwner().isBusy());
    }

    /** A new folder for the books of a test; it becomes the default book folder. */
    static String bookFolder() throws Exception {
        // The trailing "/" lets callers append file names directly.
        String folder = Files.createTempDirectory("books").toString() + "/";
        // As the default book path, this folder is where the wizard saves new books.
        AppProperties.getSystemProperties().setProperty("defaultBookPath", folder);
        return folder;
    }

    /**
     * Makes a new book through the file menu's "Neu" and the setup wizard: format "DIN A4 quer",
     * cover "Hardcover", the name typed in, "Fertig". Returns when the book is open.
     */
    static void newBookThroughWizard(String name) throws Exception {
        // With no layout given, the options page keeps its preselected layout.
        newBookThroughWizard(name, null);
    }

    /** As newBookThroughWizard(name), choosing the layout on the options page when one is given. */
    static void newBookThroughWizard(String name, String layout) throws Exception {
        choose("Datei", "Neu");
        Shell wizard = shell("Bitte wählen Sie Ihr Fotobuch");
        clickItem(wizard, "DIN A4 quer");
        // Gives the wizard time to react to the format choice before the cover is clicked.
        pump(500);
        clickItem(wizard, "Hardcover");
        Button next = button(wizard, "Vor");
        // "Vor" must still exist and be enabled before it can be clicked.
        assertTrue("Vor enabled", waitFor(() -> !next.isDisposed() && next.isEnabled()));
        click(next);
        Shell options = shell("Buch-Optionen");
        if (layout != null) {
            // The clicked item's value is the layout's PageStyle. The wait ends once the page
            // setup's "layout" style is that same object.
            PageStyle chosen = (PageStyle) clickItem(options, layout).getValue();
            assertTrue("layout chosen", waitFor(() -> chosen == chosen.getSettings().getPageSetup().findStyle("layout", null)));
        }
        Text nameField = null;
        // The last editable text field on the options page is taken as the name field.
        for (Text text : all(options, Text.class)) {
            if (text.getEditable()) {
                nameField = text;
            }
        }
        assertNotNull(nameField);
        nameField.setText(name);
        click(button(options, "Fertig"));
        // Waits until the book is open under the typed name, not just until some book is open.
        assertTrue("book open", waitFor(() -> services().isBookOpen() && name.equals(services().getBookTitle())));
        idle();
    }

    /** Writes a new book file (A4, hardcover) with the book model, for tests that open one. */
    static String bookFile(String folder, String name) throws Exception {
        Settings settings = new Settings();
        // Takes the first format and the first cover of the catalog.
        settings.setFormat((Format) ProductCatalog.getFormats().get(0));
        settings.setCover((Cover) ProductCatalog.getCovers().get(0));
        Book book = new Book(settings);
        // The folder, name and extension are set before the pages are made and the book is saved.
        assertTrue(book.rename(folder, name, "ccb"));
        book.createPages();
        assertTrue(book.save());
        return book.getFullName();
    }

    /** Opens the book file through the file menu's "Öffnen" and the file chooser. */
    static void openFromFileMenu(String file) throws Exception {
        // The answer is queued first, because the file chooser blocks "Öffnen" until it closes.
        // The answer runs from the event loop's timer.
        answerFileDialog(file);
        choose("Datei", "Öffnen");
        // The book is read once a poll: the action thread sets it while this thread polls.
        assertTrue("opened " + file, waitFor(() -> {
            Book book = services().getBook();
            return services().isBookOpen() && book != null
                    && new File(file).getAbsolutePath().equals(new File(book.getFullName()).getAbsolutePath());
        }));
        idle();
    }

    /** Closes the open book through the file menu's "Buch schließen". */
    static void closeBook() throws Exception {
        choose("Datei", "Buch schließen");
        assertTrue("closed", waitFor(() -> !services().isBookOpen()));
        idle();
    }

    /** The label of a menu entry without mnemonic and accelerator. */
    public static String label(MenuItem item) {
        String text = item.getText();
        // A tab separates the label from its accelerator text, and "&" marks the mnemonic. For
        // example, "&Öffnen\tCtrl+O" gives "Öffnen".
        int tab = text.indexOf('\t');
        return (tab < 0 ? text : text.substring(0, tab)).replace("&", "");
    }

    /** The entry of the main menu bar along the path of labels, or null. */
    public static MenuItem menuItem(String... path) throws Exception {
        Menu menu = main().getMenuBar();
        MenuItem found = null;
        for (String name : path) {
            if (menu == null) {
                return null;
            }
            found = null;
            for (MenuItem item : menu.getItems()) {
                // Has no break, so if two entries share a label the last one wins.
                if (label(item).equals(name)) {
                    found = item;
                }
            }
            if (found == null) {
                return null;
            }
            // The next label is looked up in this entry's submenu. A leaf has none, so a longer
            // path then gives null.
            menu = found.getMenu();
        }
        return found;
    }

    /** The entry of the menu (path of labels) whose accelerator is the key, or null. */
    static MenuItem menuItemByKey(int key, String... path) throws Exception {
        MenuItem menu = menuItem(path);
        if (menu == null || menu.getMenu() == null) {
            return null;
        }
        for (MenuItem item : menu.getMenu().getItems()) {
            // KEY_MASK strips the modifier bits, so an entry with Ctrl+PAGE_DOWN also matches
            // PAGE_DOWN.
            if ((item.getAccelerator() & SWT.KEY_MASK) == key) {
                return item;
            }
        }
        return null;
    }

    /** Chooses the entry as a click does. */
    public static void choose(MenuItem item) {
        assertNotNull("menu entry", item);
        assertTrue("enabled: " + label(item), item.isEnabled());
        // notifyListeners does not change a check or radio entry's state, so it is flipped first,
        // as a real click would.
        if ((item.getStyle() & (SWT.CHECK | SWT.RADIO)) != 0) {
            item.setSelection(!item.getSelection());
        }
        item.notifyListeners(SWT.Selection, new Event());
    }

    /** The menu entry, waiting for the menus to be rebuilt with it. */
    static MenuItem waitMenuItem(String... path) throws Exception {
        MenuItem[] found = new MenuItem[1];
        waitFor(() -> {
            try {
                found[0] = menuItem(path);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Keeps polling until the entry exists and is enabled. After the timeout it returns
            // the last lookup, which may be null or disabled.
            return found[0] != null && found[0].isEnabled();
        });
        return found[0];
    }

    /** Chooses the menu entry as a click does (a check entry changes its state first). */
    public static void choose(String... path) throws Exception {
        MenuItem item = waitMenuItem(path);
        assertNotNull("menu entry " + String.join(" > ", path), item);
        assertTrue("enabled: " + String.join(" > ", path), item.isEnabled());
        if ((item.getStyle() & (SWT.CHECK | SWT.RADIO)) != 0) {
            item.setSelection(!item.getSelection());
        }
        item.notifyListeners(SWT.Selection, new Event());
    }

    /** All controls of the type below the composite, in tree order. */
    public static <T extends Control> List<T> all(Composite parent, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Depth first: each child comes before the controls inside it.
        for (Control child : parent.getChildren()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Composite) {
                found.addAll(all((Composite) child, type));
            }
        }
        return found;
    }

    static Button button(Composite parent, String text) {
        for (Button button : all(parent, Button.class)) {
            if (text.equals(button.getText())) {
                return button;
            }
        }
        return null;
    }

    /** Clicks the push button or check box. */
    public static void click(Button button) {
        assertNotNull(button);
        assertTrue("enabled: " + button.getText(), button.isEnabled());
        // Toggle buttons flip their state on a click too.
        if ((button.getStyle() & (SWT.CHECK | SWT.RADIO | SWT.TOGGLE)) != 0) {
            button.setSelection(!button.getSelection());
        }
        button.notifyListeners(SWT.Selection, new Event());
    }

    /** Clicks the picture button of a button list (format, cover) whose item is shown under the name. */
    static ControlItem clickItem(Composite parent, String name) {
        for (ButtonImageLabel picture : all(parent, ButtonImageLabel.class)) {
            ButtonBase owner = picture.getOwner();
            // Picture buttons of a button list keep their item under the key "sel"; pictures
            // without one are skipped.
            ControlItem item = (ControlItem) owner.getData("sel");
            if (item != null && name.equals(item.getName())) {
                Event up = new Event();
                up.button = 1;
                // Button 1 on MouseUp, the event the picture label reacts to as a click.
                picture.notifyListeners(SWT.MouseUp, up);
                return item;
            }
        }
        throw new AssertionError("no button " + name);
    }

    /** The open shell with the title, waiting for it. */
    static Shell shell(String title) {
        Shell[] found = new Shell[1];
        waitFor(() -> {
            for (Shell shell : display().getShells()) {
                // Only a visible, undisposed shell with exactly this title counts.
                if (!shell.isDisposed() && shell.isVisible() && title.equals(shell.getText())) {
                    found[0] = shell;
                    return true;
                }
            }
            return false;
        });
        assertNotNull("window " + title, found[0]);
        return found[0];
    }

    static boolean shellOpen(String title) {
        for (Shell shell : display().getShells()) {
            if (!shell.isDisposed() && shell.isVisible() && title.equals(shell.getText())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Answers the next message box with the button of that label (e.g. SWT.getMessage("SWT_Yes"))
     * and keeps its texts in the list.
     */
    public static void answerMessageBox(String button, List<String> texts) {
        // The array holds the poll so the lambda can schedule itself again.
        Runnable[] poll = new Runnable[1];
        // Polls for 15 s. After that, polling stops without pressing anything and the list stays
        // as it was.
        long end = System.currentTimeMillis() + 15000;
        poll[0] = () -> {
            // GtkBoxes.texts gives null while no message box is open.
            List<String> open = GtkBoxes.texts();
            if (open != null) {
                texts.addAll(open);
                GtkBoxes.press(button);
            } else if (System.currentTimeMillis() < end) {
                display().timerExec(100, poll[0]);
            }
        };
        display().timerExec(100, poll[0]);
    }

    /** The file type the last answered file chooser offered, e.g. "…-Bestelldateien (*.cco)". */
    public static String chooserFilter;

    /**
     * Answers the next file chooser (SWT FileDialog) with the file: selects it, then presses the
     * accept button, again until the chooser has closed.
     */
    public static void answerFileDialog(String path) {
        Runnable[] poll = new Runnable[1];
        long end = System.currentTimeMillis() + 30000;
        // Slot 0 holds the time the file was last set, and slot 1 the dialog it was set on.
        long[] selectedAt = {0, 0};
        poll[0] = () -> {
            long dialog = find("GtkFileChooserDialog");
            if (dialog != 0) {
                long now = System.currentTimeMillis();
                // The file is set again on a new dialog, or if the chooser is still open 2 s after
                // the last set.
                if (dialog != selectedAt[1] || now - selectedAt[0] > 2000) {
                    selectedAt[1] = dialog;
                    chooserFilter = str(GTK.gtk_file_filter_get_name(GTK.gtk_file_chooser_get_filter(dialog)));
                    // GTK takes a NUL-terminated C string, so the path is encoded as UTF-8 with a
                    // trailing NUL.
                    byte[] name = (path + "\0").getBytes(StandardCharsets.UTF_8);
                    long buffer = OS.g_malloc(name.length);
                    C.memmove(buffer, name, name.length);
                    GTK3.gtk_file_chooser_set_filename(dialog, buffer);
                    // The buffer is freed right after the call.
                    OS.g_free(buffer);
                    selectedAt[0] = now;
                } else if (now - selectedAt[0] > 600) {
                    // The chooser selects the file once its folder is read.
                    pressAccept(dialog);
                }
            } else if (selectedAt[0] != 0) {
                return;
            }
            // Keeps polling every 200 ms for up to 30 s, including while no chooser has appeared
            // yet.
            if (System.currentTimeMillis() < end) {
                display().timerExec(200, poll[0]);
            }
        };
        display().timerExec(100, poll[0]);
    }

    private static void pressAccept(long dialog) {
        List<Long> buttons = new ArrayList<>();
        walk(dialog, buttons);
        for (long b : buttons) {
            String text = labelOf(b);
            // Accepts the button in English, with or without the mnemonic underscore, in German,
            // or as "OK".
            if (text != null && (text.equals("Open") || text.equals("_Open") || text.equals("Öffnen") || text.equals("OK"))) {
                GTK.gtk_widget_activate(b);
                return;
            }
        }
    }

    private static String labelOf(long button) {
        List<Long> labels = new ArrayList<>();
        collectLabels(button, labels);
        for (long l : labels) {
            // Only the first label found inside the button is read.
            return str(OS.pango_layout_get_text(GTK.gtk_label_get_layout(l)));
        }
        return null;
    }

    private static void collectLabels(long w, List<Long> labels) {
        if (GTK.GTK_IS_LABEL(w)) {
            labels.add(w);
        }
        if (GTK.GTK_IS_CONTAINER(w)) {
            long list = GTK3.gtk_container_get_children(w);
            for (long l = list; l != 0; l = OS.g_list_next(l)) {
                collectLabels(OS.g_list_data(l), labels);
            }
            // Frees only the list returned for the container, not the widgets in it.
            OS.g_list_free(list);
        }
    }

    private static void walk(long w, List<Long> buttons) {
        if (GTK.GTK_IS_BUTTON(w)) {
            buttons.add(w);
        }
        if (GTK.GTK_IS_CONTAINER(w)) {
            long list = GTK3.gtk_container_get_children(w);
            for (long l = list; l != 0; l = OS.g_list_next(l)) {
                walk(OS.g_list_data(l), buttons);
            }
            OS.g_list_free(list);
        }
    }

    private static long find(String type) {
        long list = GTK.gtk_window_list_toplevels(), found = 0;
        for (long l = list; l != 0; l = OS.g_list_next(l)) {
            long w = OS.g_list_data(l);
            // Keeps the last visible toplevel of that type, or 0 when there is none.
            if (type.equals(str(OS.G_OBJECT_TYPE_NAME(w))) && GTK.gtk_widget_get_visible(w)) {
                found = w;
            }
        }
        OS.g_list_free(list);
        return found;
    }

    private static String str(long p) {
        // Copies the NUL-terminated native string into Java and decodes it as UTF-8.
        int n = C.strlen(p);
        byte[] b = new byte[n];
        C.memmove(b, p, n);
        return new String(b, StandardCharsets.UTF_8);
    }
}
