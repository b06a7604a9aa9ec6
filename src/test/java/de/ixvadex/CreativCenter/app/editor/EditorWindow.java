package de.ixvadex.CreativCenter.app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;

import de.ixvadex.ActionCodes;
import de.ixvadex.GtkBoxes;
import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.DisplayManager;
import de.ixvadex.CreativCenter.app.MainWindowFixture;
import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.editor.navigation.selectors.SelectedPageSelector;
import de.ixvadex.CreativCenter.app.gui.book.OpenBookMenu;
import de.ixvadex.CreativCenter.app.ui.main.MainWindow;
import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.basic.ColorListener;
import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.doc.Book;
import de.ixvadex.doc.model.page.content.PageItem;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.product.Cover;
import de.ixvadex.doc.product.Format;
import de.ixvadex.doc.product.ProductCatalog;
import de.ixvadex.doc.product.Settings;

/**
 * The page editor's side of the main window for the tests: the window opened behind the key check
 * (MainWindowFixture), a book made from the catalogue opened the way the file menu's "Öffnen" does,
 * and entries fired the way their menu items fire them, on the history of the program's services,
 * with the event loop running while the history works.
 */
final class EditorWindow {

    /**
     * Milliseconds, so 20 s per wait.
     */
    static final long WAIT = 20000;

    private EditorWindow() {
    }

    /** The error reports of DebugLog since the last call of recordErrors (instead of the error dialog). */
    static final List<String> errors = Collections.synchronizedList(new ArrayList<String>());

    /**
     * Records DebugLog's error reports instead of showing the program's modal error dialog, which
     * would stop the test until someone closes it.
     */
    static void recordErrors() {
        // Clearing first means the list holds only reports from this test on.
        errors.clear();
        de.ixvadex.basic.DebugLog.setErrorListener((subject, message, details, severity) -> errors.add(message + "\n" + details));
    }

    static MainWindow window() throws Exception {
        return MainWindowFixture.open();
    }

    static AppServices services() throws Exception {
        MainWindowFixture.open();
        return MainWindowFixture.services();
    }

    static ActionHistory history() throws Exception {
        return services().getOwner();
    }

    /**
     * A new book of the catalogue's first format and cover, saved to a fresh folder and opened with
     * the file menu's "Öffnen" entry (OpenBookMenu → OpenFileAction → BookControl.openBook).
     */
    static Book openNewBook() throws Exception {
        AppServices services = services();
        Settings settings = new Settings();
        settings.setFormat((Format) ProductCatalog.getFormats().get(0));
        settings.setCover((Cover) ProductCatalog.getCovers().get(0));
        Book book = new Book(settings);
        String extension = AppComponents.getInstance().getCoreComponent().getBookExtension();
        assertTrue(book.rename(Files.createTempDirectory("pagetests").toString(), "test", extension));
        book.createPages();
        MainWindowFixture.blankPages(book);
        assertTrue(book.save());
        String file = book.getFullName();
        assertTrue(file, new File(file).exists());

        HashMap params = new HashMap();
        params.put("def", file);
        // The book an earlier job changed is closed first, without saving it ("Nein").
        Runnable answer = answerBox(no(), new boolean[1]);
        try {
            assertEquals(ActionCodes.ACTION_PERFORMED, fire(new OpenBookMenu(services).getValue(), params));
        } finally {
            // timerExec with -1 cancels the pending answer even when firing fails, so later boxes
            // are not answered by accident.
            DisplayManager.getDisplay().timerExec(-1, answer);
        }
        Book open = services.getBook();
        assertNotNull(open);
        assertEquals(new File(file).getCanonicalPath(), new File(open.getFullName()).getCanonicalPath());
        return open;
    }

    /** Fires the entry's command as its menu item does and waits for the chain's result. */
    static ActionCodes fire(Object command) throws Exception {
        return fire(command, new HashMap());
    }

    static ActionCodes fire(Object command, HashMap params) throws Exception {
        final List<ActionCodes> codes = Collections.synchronizedList(new ArrayList<ActionCodes>());
        // The chain reports its result through "cbo". The wait ends once a code arrived and the
        // history is idle.
        params.put("cbo", (ColorListener) codes::add);
        EngineContext context = (EngineContext) command;
        assertTrue("entry cannot run: " + context.getText(), context.canRun());
        context.fire(params);
        final ActionHistory history = history();
        assertTrue("no result from " + context.getText(),
                MainWindowFixture.pumpUntil(() -> !codes.isEmpty() && !history.isBusy(), WAIT));
        return codes.get(0);
    }

    static String no() {
        return SWT.getMessage("SWT_No");
    }

    /** The edit menu's "Rückgängig" item; waits until the history has run the undo. */
    static void undo() throws Exception {
        assertTrue("nothing to undo", history().canUndo());
        click("&Bearbeiten", "Rückgängig");
    }

    /** The view menu's "Seite vor" item, n times; returns the current page. */
    static Page nextPage(int n) throws Exception {
        for (int i = 0; i < n; i++) {
            click("&Ansicht", "Seite vor");
        }
        return services().getCurrentPage();
    }

    /**
     * The item of the window's menu bar at the path of item texts (without the accelerator), each
     * menu opened on the way as when the user opens it (SWT.Show, on which the menus bring their
     * items up to date). The program's nameless submenus ("...") are looked through; null when there
     * is no such item.
     */
    static MenuItem menuItem(String... path) throws Exception {
        Shell shell = (Shell) window().getShell();
        return find(shell.getMenuBar(), path, 0);
    }

    private static MenuItem find(Menu menu, String[] path, int at) {
        if (menu == null) {
            return null;
        }
        // The menu bar itself gets no Show. Submenus do, so their items are up to date before they
        // are read.
        if (at > 0 || menu.getParentMenu() != null) {
            menu.notifyListeners(SWT.Show, new Event());
        }
        for (MenuItem item : menu.getItems()) {
            // The text before the tab leaves out the accelerator.
            String label = item.getText().split("\t")[0];
            if (label.equals(path[at])) {
                if (at == path.length - 1) {
                    return item;
                }
                // If this submenu lacks the rest of the path, later items with the same label are
                // still tried.
                MenuItem found = find(item.getMenu(), path, at + 1);
                if (found != null) {
                    return found;
                }
            } else if (item.getMenu() != null && (label.isEmpty() || label.equals("..."))) {
                // Nameless and "..." submenus are searched at the same path index, as if their
                // items stood in the parent.
                MenuItem found = find(item.getMenu(), path, at);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Clicks the enabled menu item at the path and waits until the history has run what the item
     * started.
     */
    /** The menu item at the path once the window shows it (within 5 s), or null. */
    static MenuItem shownMenuItem(String... path) throws Exception {
        final MenuItem[] item = new MenuItem[1];
        // Retries for up to 5 s. Exceptions are wrapped because the condition cannot throw checked
        // ones.
        MainWindowFixture.pumpUntil(() -> {
            try {
                item[0] = menuItem(path);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return item[0] != null;
        }, 5000);
        return item[0];
    }

    static void click(String... path) throws Exception {
        final MenuItem[] item = new MenuItem[1];
        // The menus follow the model on the UI thread after it changed (DispatchState); the user
        // opens a menu once the window shows the change.
        MainWindowFixture.pumpUntil(() -> {
            // Retries until the item exists and is enabled, since the menus follow the model only
            // after the UI thread caught up.
            try {
                item[0] = menuItem(path);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return item[0] != null && item[0].getEnabled();
        }, 5000);
        assertNotNull("no menu item " + String.join(" / ", path) + " in\n" + menuTree(), item[0]);
        assertTrue("menu item is off: " + String.join(" / ", path) + " in\n" + menuTree(), item[0].getEnabled());
        item[0].notifyListeners(SWT.Selection, new Event());
        final ActionHistory history = history();
        assertTrue(MainWindowFixture.pumpUntil(() -> !history.isBusy(), WAIT));
        // A short pump after the history is idle lets the UI catch up with what the item did.
        MainWindowFixture.pump(100);
    }

    /** Like click, and answers the "save changes?" box the item asks first with the given button. */
    static void clickAnswering(String button, String... path) throws Exception {
        final boolean[] answered = new boolean[1];
        Runnable answer = answerBox(button, answered);
        try {
            click(path);
        } finally {
            DisplayManager.getDisplay().timerExec(-1, answer);
        }
        // Fails if no box appeared while the item ran.
        assertTrue("no box was answered", answered[0]);
    }

    /** Answers the next box with the button, from the event loop, until stopped with timerExec(-1). */
    static Runnable answerBox(String button, boolean[] answered) {
        final Display display = DisplayManager.getDisplay();
        Runnable answer = new Runnable() {
            public void run() {
                // Non-null texts mean a box is open, and press reports whether the button was
                // found.
                if (GtkBoxes.texts() != null) {
                    answered[0] = GtkBoxes.press(button);
                }
                // Retries every 100 ms after a first try at 300 ms, until a press succeeds or
                // timerExec(-1) cancels it.
                if (!answered[0]) {
                    display.timerExec(100, this);
                }
            }
        };
        display.timerExec(300, answer);
        return answer;
    }

    /** A click on a placeholder: the canvas' selection entry with "sel". */
    static void select(PageItem item) throws Exception {
        AppServices services = services();
        HashMap params = new HashMap();
        params.put("sel", item);
        assertEquals(ActionCodes.ACTION_PERFORMED,
                fire(new SelectedPageSelector(services, new DefaultComponent()), params));
        assertEquals(item, services.getSelectedItem());
    }

    /** The texts of the menu bar's items, depth first (for failure messages). */
    static String menuTree() throws Exception {
        StringBuilder out = new StringBuilder();
        dump(((Shell) window().getShell()).getMenuBar(), "", out);
        return out.toString();
    }

    private static void dump(Menu menu, String indent, StringBuilder out) {
        if (menu == null) {
            return;
        }
        for (MenuItem item : menu.getItems()) {
            // "(off)" marks disabled items.
            out.append(indent).append(item.getText().split("\t")[0]).append(item.getEnabled() ? "" : " (off)").append('\n');
            dump(item.getMenu(), indent + "  ", out);
        }
    }
}
