package de.ixvadex.CreativCenter.app.cropeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

import de.ixvadex.CreativCenter.app.MainWindowFixture;
import de.ixvadex.CreativCenter.app.core.ui.actions.placeholder.editors.ImageEditorOpener;
import de.ixvadex.CreativCenter.app.gui.editor.cropeditor.PageScale;
import de.ixvadex.CreativCenter.app.redeye.RedEyeController;
import de.ixvadex.CreativCenter.app.redeye.RedEyeRenderer;
import de.ixvadex.action.history.ThreadedActionHistory;
import de.ixvadex.doc.Book;
import de.ixvadex.doc.filters.RedEyeFilter;
import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.doc.pagecontent.image.PictureContent;
import de.ixvadex.doc.shapes.TransformedShape;
import de.ixvadex.render.measure.PaintCanvas;
import de.ixvadex.render.measure.ViewController;

/**
 * "Rote Augen" in the crop editor opens the red-eye editor (RedEyeMenuItem → CropCommandFactory →
 * MainController.openPictureEditor → RedEyeController, RedEyeWindow). An outline drawn with the
 * mouse (PathDrawTool) around the left eye and "OK" make it the mask of the picture's RedEyeFilter:
 * the red pixels inside the outline lose their red, those outside stay red.
 */
public class RedEyeEditorTest {

    private static final int W = 200;
    private static final int H = 100;
    private static final int GRAY = 0xff808080;
    /**
     * Red is high and green is low: 0xe0 - 0x10 gives a redness of 208.
     */
    private static final int RED = 0xffe01010;

    private static int shownPixel(PictureContent content, int x, int y) {
        return content.getOverlays().apply(content.getImageSource().getImage(0)).getImage().getRGB(x, y);
    }

    private static int redness(int c) {
        // Red minus green. Gray gives 0, RED gives 208.
        return ((c >> 16) & 255) - ((c >> 8) & 255);
    }

    /** Gray picture with two red eyes, at (50, 50) and (150, 50), radius 15. */
    private static BufferedImage eyes() {
        BufferedImage image = new BufferedImage(W, H, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                // x % 100 - 50 centres one eye at x = 50 and the other at x = 150.
                int dx = (x % 100) - 50;
                int dy = y - 50;
                // Points at exactly distance 15 still count as eye.
                image.setRGB(x, y, dx * dx + dy * dy <= 15 * 15 ? RED : GRAY);
            }
        }
        return image;
    }

    @Test
    public void redEyeEditorTakesTheRedOutOfTheMarkedEyeOnly() throws Exception {
        Book book = EditorJobs.openBook(EditorJobs.picture(eyes()));
        PicturePage picture = (PicturePage) EditorJobs.selectOnPage2(book, PicturePage.class);
        PictureContent content = picture.getContentHandler();
        EditorJobs.fire(new ImageEditorOpener(EditorJobs.services()).getValue(), new HashMap());
        Shell cropEditor = EditorJobs.waitForShell(picture.getName() + "-Editor");
        assertNotNull("crop editor window", cropEditor);
        // Before any filter, the left eye's centre is red.
        assertTrue(redness(shownPixel(content, 50, 50)) > 150);
        List<String> boxes = EditorJobs.messageBoxes();

        // The red-eye window runs its own event loop until it closes, so the user's part runs on
        // another thread: an outline around the left half of the canvas (the left eye), then "OK".
        final String title = picture.getName() + "-Editor: Rote-Augen";
        // Arrays and the AtomicReference let the lambda report back to the test thread.
        final AtomicReference<Throwable> failure = new AtomicReference<Throwable>();
        final boolean[] opened = new boolean[1];
        // Pressing "Rote Augen" blocks the display thread in the window's loop, so the mouse work
        // has to come from this thread.
        Thread user = new Thread(() -> {
            try {
                PaintCanvas canvas = null;
                long end = System.currentTimeMillis() + EditorJobs.WAIT;
                // The canvas counts as ready only once it exists and has a laid-out width.
                while (canvas == null || canvas.getWidth() == 0) {
                    assertTrue("red-eye canvas", System.currentTimeMillis() < end);
                    Thread.sleep(100);
                    canvas = EditorJobs.canvas(RedEyeRenderer.class);
                }
                opened[0] = true;
                Thread.sleep(1000); // the first paint centres the pointer offset
                int w = canvas.getWidth();
                int h = canvas.getHeight();
                // The path runs 2 px inside the edges from (2, 2) to (w/2 - 2, h - 2) and encloses
                // the left half, where the left eye is.
                EditorJobs.mouse(canvas, MouseEvent.MOUSE_PRESSED, 2, 2);
                EditorJobs.mouse(canvas, MouseEvent.MOUSE_DRAGGED, w / 2 - 2, 2);
                EditorJobs.mouse(canvas, MouseEvent.MOUSE_DRAGGED, w / 2 - 2, h - 2);
                EditorJobs.mouse(canvas, MouseEvent.MOUSE_DRAGGED, 2, h - 2);
                EditorJobs.mouse(canvas, MouseEvent.MOUSE_RELEASED, 2, h - 2);
                // SWT widgets may only be touched on the display thread. syncExec goes through
                // because the red-eye loop processes it.
                EditorJobs.display().syncExec(() -> {
                    Shell redEye = EditorJobs.shell(title);
                    assertNotNull(title, redEye);
                    EditorJobs.find(redEye, Button.class, b -> "OK".equals(b.getText()))
                            .notifyListeners(SWT.Selection, new Event());
                });
            } catch (Throwable t) {
                failure.set(t);
            }
        });
        // As a daemon, a stuck user thread cannot keep the JVM alive.
        user.setDaemon(true);
        user.start();

        Button redEyeButton = EditorJobs.find(cropEditor, Button.class, b -> b.getText().startsWith("Rote Augen"));
        assertNotNull("\"Rote Augen\" button", redEyeButton);
        redEyeButton.notifyListeners(SWT.Selection, new Event());
        RedEyeFilter filter = content.findEditOverlay();
        // Twice WAIT, because the user thread alone may spend up to WAIT finding the canvas.
        assertTrue("mask applied", MainWindowFixture.pumpUntil(
                () -> !user.isAlive() && filter.isEnabled() && EditorJobs.shell(title) == null, EditorJobs.WAIT * 2));
        assertNull(failure.get());
        assertTrue(opened[0]);
        assertNotNull(filter.getMask());

        // x = 40, 50 and 60 lie inside the left eye, and x + 100 is the same point in the right,
        // unmarked eye.
        for (int x = 40; x <= 60; x += 10) {
            int marked = shownPixel(content, x, 50);
            int unmarked = shownPixel(content, x + 100, 50);
            assertTrue(x + ": " + Integer.toHexString(marked), Math.abs(redness(marked)) < 30);
            assertTrue(x + 100 + ": " + Integer.toHexString(unmarked), redness(unmarked) > 150);
        }
        // (150, 90) is 40 below the right eye's centre, outside radius 15, so it stays gray.
        assertEquals(GRAY, shownPixel(content, 150, 90));
        assertEquals(boxes, EditorJobs.messageBoxes());

        // The red-eye zoom keeps its first fit; GTK first shows the embedded canvas at 1 x 1, which
        // gives none, so the fit is that of the canvas's own size (200 x 100 into 400 x 300: 2).
        // The editor shows and fits the whole photo, where the outlines are taken, also when the
        // picture has a crop of another shape.
        TransformedShape crop = new TransformedShape(content.getImageSource());
        // The 50 × 100 crop has a different shape from the 200 × 100 photo.
        crop.setGeometry(0, 0, 50, 100, 0);
        crop.setTransformEnabled(true);
        content.setPreview(crop);
        // Despite that crop, the page scale still spans the photo's full 200 px width.
        assertEquals(W, new PageScale(picture, false).pageSize.getWidth(), 0);
        RedEyeController redEye = new RedEyeController(new ThreadedActionHistory(0), null);
        redEye.setDocument(content);
        ViewController zoom = redEye.getCanvasHolder();
        // The first measure, taken at 1 × 1, gives no fit. At 400 × 300 the fit is min(400/200,
        // 300/100) = 2.
        zoom.setDimensions(1, 1);
        zoom.getMeasure();
        zoom.setDimensions(400, 300);
        assertEquals(2.0, zoom.getMeasure(), 1e-9);
    }
}
