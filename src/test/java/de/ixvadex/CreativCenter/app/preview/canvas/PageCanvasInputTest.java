/*
 * Drives the main window's page canvas with synthetic AWT mouse events and SWT key events and
 * checks what the editor does with them. Each test opens a book through EditorJobs with an 8×8
 * picture and selects an item on page 2. canvas() then waits for the painted canvas, and pointOn
 * and emptyPoint find target points with the canvas's own hit test. mouse() and key() both end in
 * idle(), so each assertion sees the full effect of the event before it. Expert mode is a setting
 * on the MainController singleton and is switched back in a finally block.
 */
package de.ixvadex.CreativCenter.app.preview.canvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

import de.ixvadex.CreativCenter.app.MainWindowFixture;
import de.ixvadex.CreativCenter.app.cropeditor.EditorJobs;
import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.ui.controller.MainController;
import de.ixvadex.doc.Book;
import de.ixvadex.doc.UiSettings;
import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;
import de.ixvadex.doc.model.page.content.PageItem;
import de.ixvadex.doc.pagecontent.ContentItem;
import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.render.measure.PaintCanvas;

/**
 * The page canvas of the main window as the program builds it (PageEditorPanel: the AWT canvas,
 * ClickListener, the display-thread proxy, PageMouseHandler; the key filter of the main window), on
 * page 2 of a book with the layout "2pic1text" (EditorJobs): the double click, the release after a
 * drag and the keys Tab, Shift+Tab and Esc.
 */
public class PageCanvasInputTest {

    /** The page canvas, once it has painted the page at a size a user sees it. */
    private static PaintCanvas canvas() throws Exception {
        // A fixed 1400×1000 window gives the canvas a realistic size, so items are large enough
        // for the 4-pixel hit-test grid below.
        EditorJobs.shell("CreativCenter").setSize(1400, 1000);
        PaintCanvas canvas = EditorJobs.canvas(PreviewCanvas.class);
        assertNotNull("page canvas in " + EditorJobs.frames(), canvas);
        PreviewCanvas preview = (PreviewCanvas) EditorJobs.painter(canvas);
        // A zoom of 0 means the preview has not painted yet; pumping until it is positive makes
        // the hit tests below work on laid-out coordinates.
        assertTrue("page painted, zoom " + preview.zoom + ": " + EditorJobs.frames(),
                MainWindowFixture.pumpUntil(() -> preview.zoom > 0, EditorJobs.WAIT));
        return canvas;
    }

    /** The canvas point at the middle of the item, found with the canvas' own hit test. */
    private static Point pointOn(PaintCanvas canvas, PageItem item) throws Exception {
        PreviewCanvas preview = (PreviewCanvas) EditorJobs.painter(canvas);
        // queryDocumentAt works in coordinates without the padding, so each canvas pixel is
        // shifted back by it before the query.
        int offset = UiSettings.getInstance().getPadding();
        long x = 0, y = 0, n = 0;
        // Samples every fourth pixel and averages the hits into a centroid. For example, hits at
        // (100,200) and (104,204) give (102,202).
        for (int cx = 0; cx < canvas.getWidth(); cx += 4) {
            for (int cy = 0; cy < canvas.getHeight(); cy += 4) {
                if (preview.queryDocumentAt(cx - offset, cy - offset) == item) {
                    x += cx;
                    y += cy;
                    n++;
                }
            }
        }
        // Checked before the division, so an item that is off the canvas fails here instead of
        // dividing by zero.
        assertTrue("item on the canvas", n > 0);
        return new Point((int) (x / n), (int) (y / n));
    }

    /**
     * Scans row 10 from the horizontal middle to the right edge and returns the first point where
     * no item is hit. Throws an AssertionError if the whole half-row is covered.
     */
    private static Point emptyPoint(PaintCanvas canvas) throws Exception {
        PreviewCanvas preview = (PreviewCanvas) EditorJobs.painter(canvas);
        int offset = UiSettings.getInstance().getPadding();
        for (int cx = canvas.getWidth() / 2; cx < canvas.getWidth(); cx += 4) {
            if (preview.queryDocumentAt(cx - offset, 10 - offset) == null) {
                return new Point(cx, 10);
            }
        }
        throw new AssertionError("no empty point");
    }

    private static void mouse(PaintCanvas canvas, int id, Point p, int button, int clicks) throws Exception {
        // Pressed and dragged events carry the button-1-down mask, so the handler sees the button
        // held. Released, clicked and moved events carry none.
        int modifiers = id == MouseEvent.MOUSE_DRAGGED || id == MouseEvent.MOUSE_PRESSED ? InputEvent.BUTTON1_DOWN_MASK : 0;
        // The event is dispatched on the AWT thread, as a real mouse event would be, and then
        // idle() lets the display-thread proxy run what it queued.
        EditorJobs.onAwt(() -> canvas.dispatchEvent(
                new MouseEvent(canvas, id, System.currentTimeMillis(), modifiers, p.x, p.y, clicks, false, button)));
        idle();
    }

    /** The display thread has run the proxy's tasks and the history what they fired. */
    private static void idle() throws Exception {
        // Pumps once so the proxy's tasks reach the history, then waits until the history is not
        // busy, then pumps again so its follow-up UI work settles.
        MainWindowFixture.pump(150);
        de.ixvadex.action.history.ActionHistory history = EditorJobs.services().getOwner();
        assertTrue(MainWindowFixture.pumpUntil(() -> !history.isBusy(), EditorJobs.WAIT));
        MainWindowFixture.pump(150);
    }

    @Test
    public void aDoubleClickOnTheTextPlaceholderOpensTheTextEditor() throws Exception {
        Book book = EditorJobs.openBook(EditorJobs.picture(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB)));
        TextPlaceholder text = (TextPlaceholder) EditorJobs.selectOnPage2(book, TextPlaceholder.class);
        PaintCanvas canvas = canvas();
        Point p = pointOn(canvas, text);
        // The same point is sent first with a click count of 1 and then 2. Only the second event
        // may open the editor shell named after the placeholder.
        mouse(canvas, MouseEvent.MOUSE_CLICKED, p, MouseEvent.BUTTON1, 1);
        assertNull("a single click opens nothing", EditorJobs.shell(text.getName() + "-Editor"));
        mouse(canvas, MouseEvent.MOUSE_CLICKED, p, MouseEvent.BUTTON1, 2);
        Shell editor = EditorJobs.waitForShell(text.getName() + "-Editor");
        assertNotNull("text editor after the double click", editor);
        // The controller is told the editor is closed before the shell is disposed, so later tests
        // start without an open editor.
        MainController.getInstance().closeEditor();
        editor.dispose();
    }

    @Test
    public void theClickAfterADragMovesNothing() throws Exception {
        Book book = EditorJobs.openBook(EditorJobs.picture(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB)));
        PicturePage picture = (PicturePage) EditorJobs.selectOnPage2(book, PicturePage.class);
        PaintCanvas canvas = canvas();
        // Expert mode is switched on for this test only. It lives on the controller singleton, so
        // the finally block restores it for the other tests.
        MainController.getInstance().setExpertMode(true);
        try {
            idle();
            Point p = pointOn(canvas, picture);
            Point empty = emptyPoint(canvas);
            // The drag from the selected placeholder's middle takes up its handle (the drag gesture)
            // and moves it.
            mouse(canvas, MouseEvent.MOUSE_MOVED, p, MouseEvent.NOBUTTON, 0);
            // The position is read after the hover move, so any change is due to the press, drag
            // and release alone.
            double x = picture.getX();
            mouse(canvas, MouseEvent.MOUSE_PRESSED, p, MouseEvent.BUTTON1, 1);
            // Two drag steps of (10,5) each end 20,10 pixels away from the press point.
            mouse(canvas, MouseEvent.MOUSE_DRAGGED, new Point(p.x + 10, p.y + 5), MouseEvent.NOBUTTON, 0);
            mouse(canvas, MouseEvent.MOUSE_DRAGGED, new Point(p.x + 20, p.y + 10), MouseEvent.NOBUTTON, 0);
            mouse(canvas, MouseEvent.MOUSE_RELEASED, new Point(p.x + 20, p.y + 10), MouseEvent.BUTTON1, 1);
            double moved = picture.getX();
            assertTrue("the drag moved the placeholder: " + x + " -> " + moved, moved != x);

            // A click on the empty page after the release (boxes of the book's opening aside).
            int boxes = EditorJobs.messageBoxes().size();
            mouse(canvas, MouseEvent.MOUSE_PRESSED, empty, MouseEvent.BUTTON1, 1);
            mouse(canvas, MouseEvent.MOUSE_RELEASED, empty, MouseEvent.BUTTON1, 1);
            // The tolerance of 0.001 allows for floating-point noise. Any real move of the
            // placeholder would exceed it.
            assertEquals(moved, picture.getX(), 0.001);
            // The message-box count is compared with the count taken before the click, so boxes
            // left from opening the book do not count.
            assertEquals(EditorJobs.messageBoxes().toString(), boxes, EditorJobs.messageBoxes().size());
        } finally {
            MainController.getInstance().setExpertMode(false);
        }
    }

    private static void key(int keyCode, int stateMask) throws Exception {
        Event event = new Event();
        event.keyCode = keyCode;
        event.stateMask = stateMask;
        // The event goes to the main shell's KeyDown listeners, where the main window's key filter
        // sits, not to the canvas.
        EditorJobs.shell("CreativCenter").notifyListeners(SWT.KeyDown, event);
        idle();
    }

    @Test
    public void tabShiftTabAndEscSelectTheNextThePreviousAndNoPlaceholder() throws Exception {
        Book book = EditorJobs.openBook(EditorJobs.picture(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB)));
        PageItem first = EditorJobs.selectOnPage2(book, PicturePage.class);
        AppServices services = EditorJobs.services();
        List items = first.getPage().findByType(ContentItem.class);
        assertTrue(items.size() > 2);
        // The expected next item is the one after the selected picture in the page's
        // findByType(ContentItem) order.
        Object second = items.get(items.indexOf(first) + 1);
        // The key registry holds the selectors weakly; the canvas keeps them.
        System.gc();
        System.gc();

        key(SWT.TAB, 0);
        assertSame(second, services.getSelectedItem());
        // SWT.SHIFT in the state mask turns Tab into Shift+Tab, which must return to the first
        // item.
        key(SWT.TAB, SWT.SHIFT);
        assertSame(first, services.getSelectedItem());
        key(SWT.ESC, 0);
        assertNull(services.getSelectedItem());
    }
}
