package de.ixvadex.CreativCenter.app.cropeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.Predicate;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Scale;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

import de.ixvadex.CreativCenter.app.MainWindowFixture;
import de.ixvadex.CreativCenter.app.core.ui.actions.placeholder.editors.ImageEditorOpener;
import de.ixvadex.canvas.items.ImageItem;
import de.ixvadex.doc.Book;
import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.doc.pagecontent.image.PictureContent;
import de.ixvadex.doc.shapes.TransformedShape;
import de.ixvadex.render.measure.PaintCanvas;

/**
 * "Bildeditor" on a selected picture placeholder of the main window opens the crop editor
 * (ImageEditorOpener → ImageEditorAction → PlaceholderOpenAction → MainController.openPlaceholder
 * → CropSession, CropEditorWindow). Dragging a corner handle of the crop frame on its canvas crops
 * the picture in the placeholder's shape; the "Helligkeit" slider changes it through the picture's
 * FilterChain.
 */
public class CropEditorTest {

    private static final int W = 160;
    private static final int H = 120;
    /**
     * Every channel is 0x60 (96), so the brightness check below needs red and blue above 96 + 40 =
     * 136.
     */
    private static final int GRAY = 0xff606060;

    /** The picture as the editors show it: the source through the picture's filter chain. */
    private static int shownPixel(PictureContent content, int x, int y) {
        // The source image goes through the picture's filter chain, so filters set in the editor
        // show up here without anything being saved.
        return content.getOverlays().apply(content.getImageSource().getImage(0)).getImage().getRGB(x, y);
    }

    /** Waits until the crop editor's renderer has made its handles and the condition holds. */
    private static boolean handlesShown(Predicate<PlaceholderRenderer> ready) {
        return MainWindowFixture.pumpUntil(() -> {
            try {
                PaintCanvas c = EditorJobs.canvas(PlaceholderRenderer.class);
                PlaceholderRenderer r = c == null ? null : (PlaceholderRenderer) EditorJobs.painter(c);
                return r != null && r.items != null && ready.test(r);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, EditorJobs.WAIT);
    }

    /** The handle with the largest (sign 1) or smallest (sign -1) x + y: the bottom right or top left corner. */
    private static ImageItem corner(List<ImageItem> handles, int sign) {
        // Handles must not be empty, because get(0) throws otherwise. A tie keeps the earlier
        // handle, since only a strictly larger sum replaces it.
        ImageItem corner = handles.get(0);
        for (ImageItem handle : handles) {
            if (sign * (handle.getX3() + handle.getY3()) > sign * (corner.getX3() + corner.getY3())) {
                corner = handle;
            }
        }
        return corner;
    }

    @Test
    public void cropEditorCropsThePictureAndTheBrightnessSliderChangesIt() throws Exception {
        BufferedImage image = new BufferedImage(W, H, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                image.setRGB(x, y, GRAY);
            }
        }
        Book book = EditorJobs.openBook(EditorJobs.picture(image));
        PicturePage picture = (PicturePage) EditorJobs.selectOnPage2(book, PicturePage.class);
        PictureContent content = picture.getContentHandler();
        TransformedShape before = content.getPreview();

        List<String> boxes = EditorJobs.messageBoxes();
        EditorJobs.fire(new ImageEditorOpener(EditorJobs.services()).getValue(), new HashMap());
        Shell shell = EditorJobs.waitForShell(picture.getName() + "-Editor");
        assertNotNull("crop editor window", shell);

        // Crop: the bottom right corner handle dragged a quarter of the frame towards the centre.
        boolean painted = handlesShown(r -> r.width > 0);
        PaintCanvas canvas = EditorJobs.canvas(PlaceholderRenderer.class);
        assertNotNull(EditorJobs.frames(), canvas);
        PlaceholderRenderer renderer = (PlaceholderRenderer) EditorJobs.painter(canvas);
        assertTrue("crop frame handles: " + EditorJobs.frames(), painted);
        ImageItem corner = corner(renderer.items, 1);
        // Handle coordinates are relative to the canvas centre, so adding half the canvas size
        // gives the pixel position. For example, width 400 and X3 150 give x = 350.
        int x = (int) Math.round(renderer.width * 0.5 + corner.getX3());
        int y = (int) Math.round(renderer.height * 0.5 + corner.getY3());
        // A frame spanning -X3..X3 is 2·X3 wide, so moving by X3/2 takes a quarter of it off. For
        // example, X3 80 gives dx 40.
        int dx = (int) Math.round(corner.getX3() / 2);
        int dy = (int) Math.round(corner.getY3() / 2);
        // As with a real mouse, the pointer first moves onto the handle and only then presses.
        EditorJobs.mouse(canvas, MouseEvent.MOUSE_MOVED, x, y);
        EditorJobs.mouse(canvas, MouseEvent.MOUSE_PRESSED, x, y);
        EditorJobs.mouse(canvas, MouseEvent.MOUSE_DRAGGED, x - dx, y - dy);
        EditorJobs.mouse(canvas, MouseEvent.MOUSE_RELEASED, x - dx, y - dy);
        // The preview must be a new object whose width is below W - 10 = 150. A width near the
        // full 160 means the drag did not crop.
        assertTrue("crop applied", MainWindowFixture.pumpUntil(() -> content.getPreview() != before
                && content.getPreview() != null && content.getPreview().getWidth() < W - 10, EditorJobs.WAIT));
        // The crop has the placeholder's shape, so the page shows all it frames: it starts as the
        // part of the picture the page fills the placeholder with (here its full height), and the
        // corner drag keeps that shape.
        TransformedShape crop = content.getPreview();
        assertTrue(content.hasPreview());
        // The crop keeps the placeholder's width-to-height ratio.
        assertEquals(picture.getWidth() / picture.getHeight(), crop.getWidth() / crop.getHeight(), 0.01);
        // This expects 0.75 · 120 = 90 pixels, within ±12.
        assertEquals(H * 0.75, crop.getHeight(), H * 0.1);

        // Filter: the brightness slider to its maximum makes the shown picture brighter.
        assertEquals(GRAY, shownPixel(content, W / 2, H / 2));
        Label label = EditorJobs.find(shell, Label.class, l -> "Helligkeit".equals(l.getText()));
        assertNotNull("brightness slider", label);
        List<Control> row = Arrays.asList(label.getParent().getChildren());
        // The slider is taken as the control placed right after its label in the same parent.
        Scale slider = (Scale) row.get(row.indexOf(label) + 1);
        slider.setSelection(slider.getMaximum());
        // In SWT, setSelection sends no Selection event, so the listeners are notified here.
        slider.notifyListeners(SWT.Selection, new Event());
        int brighter = shownPixel(content, W / 2, H / 2);
        // Both red and blue must rise above 136, well clear of the 96 they started from.
        assertTrue(Integer.toHexString(brighter), ((brighter >> 16) & 255) > 0x60 + 40);
        assertTrue(Integer.toHexString(brighter), (brighter & 255) > 0x60 + 40);

        EditorJobs.find(shell, Button.class, b -> "Schlie\u00dfen".equals(b.getText()))
                .notifyListeners(SWT.Selection, new Event());
        assertTrue(MainWindowFixture.pumpUntil(shell::isDisposed, EditorJobs.WAIT));
        // The list being unchanged means no message box opened during the test.
        assertEquals(boxes, EditorJobs.messageBoxes());
    }

    /** The top left corner handle dragged far above the canvas stops at its top, on a canvas wider than high. */
    @Test
    public void cropCornerDraggedAboveTheCanvasStaysOnTheCanvas() throws Exception {
        Book book = EditorJobs.openBook(EditorJobs.picture(new BufferedImage(W, H, BufferedImage.TYPE_INT_RGB)));
        PicturePage picture = (PicturePage) EditorJobs.selectOnPage2(book, PicturePage.class);
        TransformedShape before = picture.getContentHandler().getPreview();
        EditorJobs.fire(new ImageEditorOpener(EditorJobs.services()).getValue(), new HashMap());
        Shell shell = EditorJobs.waitForShell(picture.getName() + "-Editor");
        assertNotNull("crop editor window", shell);
        // A canvas wider than high, where the handles' upper limit differs from the left one.
        shell.setSize(shell.getSize().x + 400, shell.getSize().y);
        // The width must exceed the height by more than 200 px. A smaller gap would not separate
        // the upper limit from the left one.
        assertTrue("wide canvas with handles", handlesShown(r -> r.width > r.height + 200));
        PaintCanvas canvas = EditorJobs.canvas(PlaceholderRenderer.class);
        PlaceholderRenderer renderer = (PlaceholderRenderer) EditorJobs.painter(canvas);
        List<ImageItem> handles = renderer.items;
        ImageItem corner = corner(handles, -1);
        int x = (int) Math.round(renderer.width * 0.5 + corner.getX3());
        int y = (int) Math.round(renderer.height * 0.5 + corner.getY3());
        EditorJobs.mouse(canvas, MouseEvent.MOUSE_MOVED, x, y);
        EditorJobs.mouse(canvas, MouseEvent.MOUSE_PRESSED, x, y);
        // Setting y to -width puts the pointer at least a whole canvas width above its top.
        EditorJobs.mouse(canvas, MouseEvent.MOUSE_DRAGGED, x, -renderer.width);
        EditorJobs.mouse(canvas, MouseEvent.MOUSE_RELEASED, x, -renderer.width);
        // The handles are made again around the new crop: the top ones lie on the canvas.
        assertTrue("crop applied", MainWindowFixture.pumpUntil(() -> picture.getContentHandler().getPreview() != before
                && renderer.items != null && renderer.items != handles, EditorJobs.WAIT));
        // The test waited above for a new list, not the old one, which shows the handles were
        // rebuilt around the new crop. The canvas top lies at -height/2 in centre coordinates.
        for (ImageItem handle : renderer.items) {
            assertTrue("handle at y " + handle.getY3() + " above the canvas top " + (-renderer.height * 0.5)
                    + " (canvas " + renderer.width + "x" + renderer.height + ")", handle.getY3() >= -renderer.height * 0.5);
        }
        EditorJobs.find(shell, Button.class, b -> "Schlie\u00dfen".equals(b.getText()))
                .notifyListeners(SWT.Selection, new Event());
        assertTrue(MainWindowFixture.pumpUntil(shell::isDisposed, EditorJobs.WAIT));
    }
}
