package de.ixvadex.CreativCenter.app.palette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DragSourceListener;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Widget;

import de.ixvadex.ActionCodes;
import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.MainWindowFixture;
import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.editor.navigation.controls.NextPageMenuItem;
import de.ixvadex.CreativCenter.app.gui.book.OpenBookMenu;
import de.ixvadex.CreativCenter.app.ui.main.MainWindow;
import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.basic.ColorListener;
import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.doc.Book;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.pagecontent.PageElement;
import de.ixvadex.render.measure.PaintCanvas;
import de.ixvadex.doc.product.Cover;
import de.ixvadex.doc.product.Format;
import de.ixvadex.doc.product.ProductCatalog;
import de.ixvadex.doc.product.Settings;

/**
 * The main window for the design tests: opened behind the key check (MainWindowFixture), a new
 * book of the catalogue opened with the file menu's "Öffnen", widgets of the window looked up by
 * their data, and the event loop run while the program's history works.
 */
final class DesignWindow {

    /**
     * In milliseconds (20 s), used by every wait in the design tests.
     */
    static final long WAIT = 20000;

    private DesignWindow() {
    }

    static MainWindow window() throws Exception {
        return MainWindowFixture.open();
    }

    static Shell shell() throws Exception {
        return (Shell) window().getShell();
    }

    /**
     * The window is opened first so the services exist.
     */
    static AppServices services() throws Exception {
        MainWindowFixture.open();
        return MainWindowFixture.services();
    }

    /** A new book of the catalogue's first format and cover, opened as "Öffnen" does. */
    static Book openNewBook() throws Exception {
        AppServices services = services();
        Settings settings = new Settings();
        settings.setFormat((Format) ProductCatalog.getFormats().get(0));
        settings.setCover((Cover) ProductCatalog.getCovers().get(0));
        Book book = new Book(settings);
        String extension = AppComponents.getInstance().getCoreComponent().getBookExtension();
        assertTrue(book.rename(Files.createTempDirectory("designtests").toString(), "test", extension));
        book.createPages();
        MainWindowFixture.blankPages(book);
        assertTrue(book.save());
        HashMap params = new HashMap();
        params.put("def", book.getFullName());
        assertEquals(ActionCodes.ACTION_PERFORMED, fire(new OpenBookMenu(services).getValue(), params));
        Book open = services.getBook();
        assertNotNull(open);
        assertEquals(new File(book.getFullName()).getCanonicalPath(), new File(open.getFullName()).getCanonicalPath());
        idle();
        return open;
    }

    /** Fires the entry's command as its widget does and waits for the chain's result. */
    static ActionCodes fire(Object command, HashMap params) throws Exception {
        // The list is synchronized so the callback can add from any thread while the event loop
        // polls it. Only the first result is returned.
        final List<ActionCodes> codes = Collections.synchronizedList(new ArrayList<ActionCodes>());
        // Changes the caller's map: "cbo" carries the result callback.
        params.put("cbo", (ColorListener) codes::add);
        EngineContext context = (EngineContext) command;
        // A disabled entry fails here at once, not after WAIT.
        assertTrue("entry cannot run: " + context.getText(), context.canRun());
        context.fire(params);
        final ActionHistory history = services().getOwner();
        assertTrue("no result from " + context.getText(),
                MainWindowFixture.pumpUntil(() -> !codes.isEmpty() && !history.isBusy(), WAIT));
        return codes.get(0);
    }

    /** Runs the event loop until the history is idle, then a little longer for the async updates. */
    static void idle() throws Exception {
        final ActionHistory history = services().getOwner();
        assertTrue(MainWindowFixture.pumpUntil(() -> !history.isBusy(), WAIT));
        MainWindowFixture.pump(300);
    }

    /** The view menu's "Seite vor" entry, n times. */
    static Page nextPage(int n) throws Exception {
        AppServices services = services();
        for (int i = 0; i < n; i++) {
            assertEquals(ActionCodes.ACTION_PERFORMED, fire(new NextPageMenuItem(services).getValue(), new HashMap()));
        }
        idle();
        return services.getCurrentPage();
    }

    /** All widgets under the control (itself included), depth first. */
    static List<Control> controls(Control root) {
        List<Control> all = new ArrayList<Control>();
        collect(root, all);
        return all;
    }

    /**
     * Pre-order: a parent comes before its children.
     */
    private static void collect(Control control, List<Control> all) {
        all.add(control);
        if (control instanceof Composite) {
            for (Control child : ((Composite) control).getChildren()) {
                collect(child, all);
            }
        }
    }

    /** The controls of the window whose data under the key is an instance of the type. */
    static List<Control> withData(String key, Class type) throws Exception {
        List<Control> found = new ArrayList<Control>();
        for (Control control : controls(shell())) {
            // isInstance is false for null, so controls without data under the key are skipped.
            if (type.isInstance(control.getData(key))) {
                found.add(control);
            }
        }
        return found;
    }

    /** A left click on a tool or palette button (ButtonBase): mouse down and up on its image. */
    static void press(Control button) throws Exception {
        // A ButtonBase takes its mouse events on imageLabel. Any other control gets them directly.
        Control target = button instanceof de.ixvadex.basic.colorpicker.ButtonBase
                ? ((de.ixvadex.basic.colorpicker.ButtonBase) button).imageLabel : button;
        Event down = new Event();
        // Button 1 is the left button. Both events need it set.
        down.button = 1;
        target.notifyListeners(org.eclipse.swt.SWT.MouseDown, down);
        Event up = new Event();
        up.button = 1;
        target.notifyListeners(org.eclipse.swt.SWT.MouseUp, up);
        idle();
    }

    /** The button (ButtonBase) of the window with the label. */
    static de.ixvadex.basic.colorpicker.ButtonBase button(String text) throws Exception {
        for (Control control : controls(shell())) {
            // Cast to Composite for the label lookup. The label text must match exactly.
            if (control instanceof de.ixvadex.basic.colorpicker.ButtonBase
                    && text.equals(label((Composite) control))) {
                return (de.ixvadex.basic.colorpicker.ButtonBase) control;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** The text under a palette or thumbnail button (its Label child), or null. */
    static String label(Composite button) {
        for (Control child : button.getChildren()) {
            if (child instanceof org.eclipse.swt.widgets.Label) {
                return ((org.eclipse.swt.widgets.Label) child).getText();
            }
        }
        return null;
    }

    static String describe(Widget w) {
        return w.getClass().getSimpleName() + (w.getData() != null ? " data=" + w.getData().getClass().getSimpleName() : "");
    }

    // ------------------------------------------------------------------ drag and drop

    /**
     * A drag from the palette or the thumbnails as SWT runs it: the DragSource of the control gets
     * dragStart and then dragSetData for the transfer type. Returns the event (doit, data).
     */
    static DragSourceEvent drag(Control control, Transfer transfer) throws Exception {
        // SWT keeps a control's DragSource under DND.DRAG_SOURCE_KEY.
        DragSource source = (DragSource) control.getData(DND.DRAG_SOURCE_KEY);
        assertNotNull("no drag source on " + describe(control), source);
        DragSourceEvent event = dragEvent(source);
        for (DragSourceListener listener : source.getDragListeners()) {
            listener.dragStart(event);
        }
        // A listener that cleared doit cancels the drag, and dragSetData is then not sent.
        if (!event.doit) {
            return event;
        }
        // Only the transfer's first supported type is offered.
        event.dataType = transfer.getSupportedTypes()[0];
        for (DragSourceListener listener : source.getDragListeners()) {
            listener.dragSetData(event);
        }
        return event;
    }

    /** The end of the drag: dragFinished with the given detail (DND.DROP_COPY after a drop). */
    static void dragFinished(Control control, int detail) throws Exception {
        DragSource source = (DragSource) control.getData(DND.DRAG_SOURCE_KEY);
        DragSourceEvent event = dragEvent(source);
        event.detail = detail;
        for (DragSourceListener listener : source.getDragListeners()) {
            listener.dragFinished(event);
        }
    }

    /**
     * DragSourceEvent's constructor takes a DNDEvent, a class SWT does not make public, so it is
     * built by reflection. doit starts true so listeners can veto the drag.
     */
    private static DragSourceEvent dragEvent(DragSource source) throws Exception {
        // SWT builds its drag events from the package's DNDEvent.
        Class dndEvent = Class.forName("org.eclipse.swt.dnd.DNDEvent");
        Constructor make = dndEvent.getDeclaredConstructor();
        make.setAccessible(true);
        Event event = (Event) make.newInstance();
        event.widget = source;
        event.display = source.getDisplay();
        event.doit = true;
        return (DragSourceEvent) DragSourceEvent.class.getConstructor(dndEvent).newInstance(event);
    }

    /** The page canvas of the main window (AWT, inside the SWT_AWT frame), the one with a drop target. */
    static PaintCanvas pageCanvas() {
        PaintCanvas found = null;
        for (Frame frame : Frame.getFrames()) {
            for (java.awt.Component component : frame.getComponents()) {
                // Only direct children of the frames are searched. A second canvas with a drop
                // target fails the test.
                if (component instanceof PaintCanvas && ((PaintCanvas) component).getDropTarget() != null) {
                    assertTrue("two page canvases", found == null);
                    found = (PaintCanvas) component;
                }
            }
        }
        assertNotNull("no page canvas", found);
        return found;
    }

    /**
     * A drop on the page canvas as AWT delivers it: the canvas' DropTarget gets drop() on the AWT
     * event thread with the flavor and data of the drag. Returns true when the drop was accepted
     * and reported complete (so the drag ends at its source).
     */
    static boolean drop(Point at, final DataFlavor flavor, final Object data) throws Exception {
        final DropTarget target = pageCanvas().getDropTarget();
        // Indices: 0 accepted, 1 rejected, 2 done, 3 completed with success.
        final boolean[] state = new boolean[4]; // accepted, rejected, done, completed
        final Throwable[] error = new Throwable[1];
        final Transferable transferable = new Transferable() {
            public DataFlavor[] getTransferDataFlavors() {
                return new DataFlavor[] { flavor };
            }

            public boolean isDataFlavorSupported(DataFlavor f) {
                return flavor.equals(f);
            }

            public Object getTransferData(DataFlavor f) throws UnsupportedFlavorException {
                if (!flavor.equals(f)) {
                    throw new UnsupportedFlavorException(f);
                }
                return data;
            }
        };
        final DropTargetDropEvent event = new DropTargetDropEvent(target.getDropTargetContext(), at,
                DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY) {
            public boolean isDataFlavorSupported(DataFlavor f) {
                return transferable.isDataFlavorSupported(f);
            }

            public Transferable getTransferable() {
                return transferable;
            }

            public void acceptDrop(int action) {
                state[0] = true;
            }

            public void rejectDrop() {
                state[1] = true;
            }

            // Only a successful completion sets state[3].
            public void dropComplete(boolean success) {
                state[3] = success;
            }
        };
        // drop runs on the AWT event thread while the SWT loop keeps pumping, for work the drop
        // hands to the SWT side.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                try {
                    target.drop(event);
                } catch (Throwable t) {
                    // Kept and rethrown on the test thread, where it fails the test.
                    error[0] = t;
                } finally {
                    // Set even on failure so the wait below ends.
                    state[2] = true;
                }
            }
        });
        assertTrue(MainWindowFixture.pumpUntil(() -> state[2], WAIT));
        if (error[0] != null) {
            throw new AssertionError("drop failed", error[0]);
        }
        idle();
        // True only when accepted, not rejected, and completed with success.
        return state[0] && !state[1] && state[3];
    }

    /** A left click on the page canvas as AWT delivers it (pressed, released). */
    static void click(final Point at) throws Exception {
        final PaintCanvas canvas = pageCanvas();
        final boolean[] done = new boolean[1];
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                long when = System.currentTimeMillis();
                // Press and release at the same point, the release 50 ms later, click count 1.
                canvas.dispatchEvent(new java.awt.event.MouseEvent(canvas, java.awt.event.MouseEvent.MOUSE_PRESSED, when,
                        java.awt.event.InputEvent.BUTTON1_DOWN_MASK, at.x, at.y, 1, false, java.awt.event.MouseEvent.BUTTON1));
                canvas.dispatchEvent(new java.awt.event.MouseEvent(canvas, java.awt.event.MouseEvent.MOUSE_RELEASED, when + 50,
                        0, at.x, at.y, 1, false, java.awt.event.MouseEvent.BUTTON1));
                done[0] = true;
            }
        });
        assertTrue(MainWindowFixture.pumpUntil(() -> done[0], WAIT));
        idle();
    }

    /** Drops the files (as the file browser's thumbnails give them) on the page canvas at the point. */
    static boolean dropFiles(Point at, String... paths) throws Exception {
        List<File> files = new ArrayList<File>();
        for (String path : paths) {
            files.add(new File(path));
        }
        return drop(at, DataFlavor.javaFileListFlavor, files);
    }

    /** The page canvas' view (PreviewCanvas) of the main window. */
    static Object canvasView() throws Exception {
        // Reads the field chain editSection → pageController by reflection. Renaming either field
        // breaks it.
        return field(field(window(), "editSection"), "pageController");
    }

    /** Runs the event loop until the canvas has painted the current page (its zoom is set). */
    static void painted() throws Exception {
        final Object view = canvasView();
        assertTrue("page not painted", MainWindowFixture.pumpUntil(() -> {
            try {
                pageCanvas().repaint();
                // A zoom above 0 counts as painted. Reflection errors count as "not yet" until
                // WAIT runs out.
                return ((Number) field(view, "zoom")).doubleValue() > 0;
            } catch (Exception e) {
                return false;
            }
        }, WAIT));
        MainWindowFixture.pump(300);
    }

    /**
     * A point of the page canvas over the item, found with the canvas' own hit test
     * (PreviewCanvas.findDocument, with the drop target's offset); null when none.
     */
    static Point pointOver(Object item) throws Exception {
        painted();
        long end = System.currentTimeMillis() + WAIT;
        Point at;
        // The hit test works on what the canvas painted last: repaint until the item is there.
        while ((at = scanFor(item)) == null && System.currentTimeMillis() < end) {
            pageCanvas().repaint();
            MainWindowFixture.pump(200);
        }
        return at;
    }

    private static Point scanFor(Object item) throws Exception {
        Object view = canvasView();
        Object dropTarget = field(view, "scroller");
        int ox = ((Number) field(dropTarget, "offsetX")).intValue();
        int oy = ((Number) field(dropTarget, "offsetY")).intValue();
        Method find = view.getClass().getDeclaredMethod("findDocument", int.class, int.class, Class.class);
        find.setAccessible(true);
        PaintCanvas canvas = pageCanvas();
        List<Point> hits = new ArrayList<Point>();
        // Every second pixel in both directions, shifted by the scroller's offsets. An 800 × 600
        // canvas gives 400 × 300 = 120000 hit tests.
        for (int y = 0; y < canvas.getHeight(); y += 2) {
            for (int x = 0; x < canvas.getWidth(); x += 2) {
                Object hit = find.invoke(view, x + ox, y + oy, PageElement.class);
                // Identity compare: only this very item counts.
                if (hit == item) {
                    hits.add(new Point(x, y));
                }
            }
        }
        // the middle hit, away from the item's edges
        return hits.isEmpty() ? null : hits.get(hits.size() / 2);
    }

    /** The middle of the page canvas. */
    static Point middle() throws Exception {
        painted();
        PaintCanvas canvas = pageCanvas();
        return new Point(canvas.getWidth() / 2, canvas.getHeight() / 2);
    }

    static Object field(Object owner, String name) throws Exception {
        // getDeclaredField sees one class only, so superclasses are walked. The first match wins,
        // so a subclass field hides one of the same name above it.
        for (Class type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
