package de.ixvadex.CreativCenter.app.cropeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

import de.ixvadex.ActionCodes;
import de.ixvadex.GtkBoxes;
import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.DisplayManager;
import de.ixvadex.CreativCenter.app.MainWindowFixture;
import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.editor.navigation.controls.NextPageMenuItem;
import de.ixvadex.CreativCenter.app.editor.navigation.selectors.SelectedPageSelector;
import de.ixvadex.CreativCenter.app.gui.book.OpenBookMenu;
import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.basic.ColorListener;
import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.doc.Book;
import de.ixvadex.doc.ImageTypeRegistry;
import de.ixvadex.doc.model.page.content.PageItem;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.doc.product.Cover;
import de.ixvadex.doc.product.Format;
import de.ixvadex.doc.product.ProductCatalog;
import de.ixvadex.doc.product.Settings;
import de.ixvadex.doc.style.PageStyle;
import de.ixvadex.render.measure.PaintCanvas;

/**
 * The editors' side of the main window for their tests: the main window behind the key
 * check (MainWindowFixture), a book from the catalogue whose page 2 has the layout with two
 * picture placeholders and a text placeholder (the first picture holding a picture made here),
 * opened with the file menu's "Öffnen" entry, shown with "Seite vor" and the placeholder selected
 * as a click on the canvas selects it. Entries are fired as their menu items fire them, with the
 * event loop running; the editors' AWT canvases get mouse events as AWT delivers them.
 */
public final class EditorJobs {

    /**
     * Milliseconds, so 20 s per wait.
     */
    public static final long WAIT = 20000;

    private EditorJobs() {
    }

    /**
     * Synchronized because the timer on the display thread adds to it while tests read copies.
     */
    private static final List<String> boxes = Collections.synchronizedList(new ArrayList<String>());

    /**
     * Makes sure the self-rescheduling timer chain starts only once, however often services() is
     * called.
     */
    private static boolean watching;

    public static AppServices services() throws Exception {
        MainWindowFixture.open();
        if (!watching) {
            watching = true;
            watchMessageBoxes();
        }
        return MainWindowFixture.services();
    }

    /**
     * A message box that opens (an error report, a notice) is noted and closed with its last
     * button, so a test fails on it instead of waiting for a click.
     */
    private static void watchMessageBoxes() {
        final Display display = DisplayManager.getDisplay();
        // Polls every 200 ms and reschedules itself at the end, so it keeps watching for as long
        // as the display runs.
        display.timerExec(200, new Runnable() {
            public void run() {
                List<String> texts = GtkBoxes.texts();
                if (texts != null && !texts.isEmpty()) {
                    boxes.add(texts.toString());
                    System.out.println("message box " + texts);
                    // Pressing SWT's own "No" text first keeps a "save changes?" box from saving.
                    // Any other box falls back to its last button.
                    if (!GtkBoxes.press(org.eclipse.swt.SWT.getMessage("SWT_No"))) {
                        GtkBoxes.press(texts.get(texts.size() - 1));
                    }
                }
                display.timerExec(200, this);
            }
        });
    }

    /** The texts of the message boxes that opened so far. */
    public static List<String> messageBoxes() {
        // This returns a copy, so a snapshot taken before a step can be compared with one taken
        // after.
        return new ArrayList<String>(boxes);
    }

    /** A picture of the given size painted by the caller, saved as PNG. */
    public static File picture(BufferedImage image) throws Exception {
        File file = File.createTempFile("editortest", ".png");
        // The file is removed when the JVM exits.
        file.deleteOnExit();
        // ImageIO.write returns false when there is no writer for the format.
        assertTrue(ImageIO.write(image, "png", file));
        return file;
    }

    /**
     * A new book of the catalogue's first format and cover; page 2 gets the layout "2pic1text",
     * its first picture placeholder the given picture. Saved and opened with "Öffnen"; returns the
     * open book.
     */
    public static Book openBook(File picture) throws Exception {
        AppServices services = services();
        ImageTypeRegistry.registerImageTypes();
        Settings settings = new Settings();
        settings.setFormat((Format) ProductCatalog.getFormats().get(0));
        settings.setCover((Cover) ProductCatalog.getCovers().get(0));
        Book book = new Book(settings);
        String extension = AppComponents.getInstance().getCoreComponent().getBookExtension();
        // The book gets a fresh temp directory so runs do not share files.
        assertTrue(book.rename(Files.createTempDirectory("editortests").toString(), "test", extension));
        book.createPages();
        PageStyle style = settings.getPageSetup().findStyle("layout", "2pic1text");
        assertNotNull("layout 2pic1text", style);
        Page page = book.getContent().getPage(2);
        style.apply(page, 0);
        assertTrue(((PicturePage) frame(page, PicturePage.class)).setSource(picture.getPath()));
        assertTrue(book.save());

        HashMap params = new HashMap();
        params.put("def", book.getFullName());
        // "def" carries the path of the book file to open.
        assertEquals(ActionCodes.ACTION_PERFORMED, fire(new OpenBookMenu(services).getValue(), params));
        Book open = services.getBook();
        assertNotNull(open);
        // Canonical paths make different spellings of the same temp path compare equal.
        assertEquals(new File(book.getFullName()).getCanonicalPath(), new File(open.getFullName()).getCanonicalPath());
        return open;
    }

    /** The first frame of the page of the given type. */
    public static Object frame(Page page, Class type) {
        for (Object frame : page.getFrames()) {
            if (type.isInstance(frame)) {
                return frame;
            }
        }
        return null;
    }

    /**
     * Goes forward with "Seite vor" to page 2 of the open book and selects its first placeholder
     * of the given type as a click on the canvas does.
     */
    public static PageItem selectOnPage2(Book book, Class type) throws Exception {
        AppServices services = services();
        int id = book.getContent().getPage(2).getId();
        // At most 6 steps. The loop stops as soon as the current page has page 2's id, and the
        // assert below catches the case where it never did.
        for (int i = 0; i < 6 && (services.getCurrentPage() == null || services.getCurrentPage().getId() != id); i++) {
            assertEquals(ActionCodes.ACTION_PERFORMED, fire(new NextPageMenuItem(services).getValue(), new HashMap()));
        }
        Page page = services.getCurrentPage();
        assertEquals(id, page.getId());
        PageItem item = (PageItem) frame(page, type);
        assertNotNull(type.getSimpleName() + " on page 2", item);
        HashMap params = new HashMap();
        params.put("sel", item);
        assertEquals(ActionCodes.ACTION_PERFORMED,
                fire(new SelectedPageSelector(services, new DefaultComponent()), params));
        assertEquals(item, services.getSelectedItem());
        return item;
    }

    /** Fires the entry's command as its menu item does and waits for the chain's result. */
    public static ActionCodes fire(Object command, HashMap params) throws Exception {
        final List<ActionCodes> codes = Collections.synchronizedList(new ArrayList<ActionCodes>());
        // The chain reports its result through "cbo". Only the first reported code is returned.
        params.put("cbo", (ColorListener) codes::add);
        EngineContext context = (EngineContext) command;
        assertTrue("entry cannot run: " + context.getText(), context.canRun());
        context.fire(params);
        final ActionHistory history = services().getOwner();
        assertTrue("no result from " + context.getText(),
                MainWindowFixture.pumpUntil(() -> !codes.isEmpty() && !history.isBusy(), WAIT));
        return codes.get(0);
    }

    public static Shell shell(String title) {
        for (Shell shell : DisplayManager.getDisplay().getShells()) {
            if (!shell.isDisposed() && title.equals(shell.getText())) {
                return shell;
            }
        }
        return null;
    }

    public static Shell waitForShell(String title) {
        // The pumpUntil result is ignored: the return is null if no shell with the title appeared
        // within WAIT.
        MainWindowFixture.pumpUntil(() -> shell(title) != null, WAIT);
        return shell(title);
    }

    /** The first control under the composite, depth first, that matches. */
    public static <T extends Control> T find(Composite root, Class<T> type, Predicate<T> test) {
        // Children are added to the end and taken from the front, so shallower controls match
        // before deeper ones.
        List<Control> todo = new ArrayList<Control>(Arrays.asList(root.getChildren()));
        while (!todo.isEmpty()) {
            Control control = todo.remove(0);
            if (type.isInstance(control) && test.test(type.cast(control))) {
                return type.cast(control);
            }
            if (control instanceof Composite) {
                todo.addAll(Arrays.asList(((Composite) control).getChildren()));
            }
        }
        return null;
    }

    /** The AWT canvas (embedded in an editor) whose painter is of the given type, or null. */
    public static PaintCanvas canvas(Class painterType) throws Exception {
        // "painter" is read by reflection, and setAccessible lets a non-public field be read.
        java.lang.reflect.Field field = PaintCanvas.class.getDeclaredField("painter");
        field.setAccessible(true);
        for (Frame frame : Frame.getFrames()) {
            // Only the direct components of each frame are looked at.
            for (Component component : frame.getComponents()) {
                if (component instanceof PaintCanvas && painterType.isInstance(field.get(component))) {
                    return (PaintCanvas) component;
                }
            }
        }
        return null;
    }

    /** The AWT frames, their components and the canvases' painters, for failure messages. */
    public static String frames() throws Exception {
        StringBuilder out = new StringBuilder();
        for (Frame frame : Frame.getFrames()) {
            out.append(frame.getClass().getSimpleName()).append(frame.isDisplayable() ? "" : "(gone)").append('[');
            for (Component component : frame.getComponents()) {
                out.append(component.getClass().getSimpleName()).append(' ').append(component.getSize());
                if (component instanceof PaintCanvas) {
                    out.append(' ').append(painter((PaintCanvas) component));
                }
            }
            out.append("] ");
        }
        return out.toString();
    }

    public static Object painter(PaintCanvas canvas) throws Exception {
        java.lang.reflect.Field field = PaintCanvas.class.getDeclaredField("painter");
        field.setAccessible(true);
        return field.get(canvas);
    }

    /**
     * A mouse event of the left button on the canvas, delivered on the AWT event thread. Works from
     * any thread but the AWT one.
     */
    public static void mouse(final PaintCanvas canvas, final int id, final int x, final int y) throws Exception {
        // As AWT reports them, press and drag carry the button-1-down mask. Press and release name
        // BUTTON1, while move and drag name NOBUTTON.
        final int modifiers = id == MouseEvent.MOUSE_MOVED || id == MouseEvent.MOUSE_RELEASED ? 0 : InputEvent.BUTTON1_DOWN_MASK;
        final int button = id == MouseEvent.MOUSE_MOVED || id == MouseEvent.MOUSE_DRAGGED ? MouseEvent.NOBUTTON : MouseEvent.BUTTON1;
        onAwt(() -> canvas.dispatchEvent(
                new MouseEvent(canvas, id, System.currentTimeMillis(), modifiers, x, y, 1, false, button)));
        // On the display thread, pumping lets the listener's asyncExec run. Any other thread just
        // waits.
        if (Display.getCurrent() != null) {
            MainWindowFixture.pump(100); // the listener's asyncExec
        } else {
            Thread.sleep(100);
        }
    }

    /**
     * Runs the task on the AWT event thread and waits for it. On the display thread the event loop
     * runs meanwhile, since AWT may wait for SWT (the embedding, the listeners' syncExec).
     */
    public static void onAwt(final Runnable task) throws Exception {
        // Arrays are used because the lambda can only capture effectively final locals.
        final boolean[] done = new boolean[1];
        final Throwable[] failure = new Throwable[1];
        EventQueue.invokeLater(() -> {
            try {
                task.run();
            } catch (Throwable t) {
                // The failure is written before done is set inside the lock, so a waiter that sees
                // done also sees it.
                failure[0] = t;
            }
            synchronized (done) {
                done[0] = true;
            }
        });
        java.util.function.BooleanSupplier finished = () -> {
            synchronized (done) {
                return done[0];
            }
        };
        // The display thread keeps pumping rather than blocking, because a task that syncExecs
        // into SWT would otherwise never finish.
        if (Display.getCurrent() != null) {
            assertTrue("AWT task", MainWindowFixture.pumpUntil(finished, WAIT));
        } else {
            long end = System.currentTimeMillis() + WAIT;
            while (!finished.getAsBoolean()) {
                assertTrue("AWT task", System.currentTimeMillis() < end);
                Thread.sleep(20);
            }
        }
        // Errors, assertion failures included, are thrown again unchanged so JUnit reports them as
        // they are. Everything else is wrapped.
        if (failure[0] instanceof Error) {
            throw (Error) failure[0];
        }
        if (failure[0] != null) {
            throw new RuntimeException(failure[0]);
        }
    }

    public static Display display() {
        return DisplayManager.getDisplay();
    }
}
