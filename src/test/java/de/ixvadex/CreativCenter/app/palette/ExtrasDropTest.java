package de.ixvadex.CreativCenter.app.palette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.awt.datatransfer.DataFlavor;
import java.io.File;

import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.widgets.Control;
import org.junit.BeforeClass;
import org.junit.Test;

import de.ixvadex.CreativCenter.app.MainWindowFixture;
import de.ixvadex.basic.colorpicker.ButtonBase;
import de.ixvadex.doc.Book;
import de.ixvadex.doc.pagecontent.vector.VectorDocument;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.doc.paint.FrameBase;
import de.ixvadex.doc.paint.Gimmick;
import de.ixvadex.shapes.ShapeBase;

/**
 * The palette's extras (PaletteComposite: "Masken", "Rahmen", "Gimmicks") dragged onto the page
 * canvas: a mask and a frame onto a picture ("Maske anwenden" → MaskAction, "Rahmen anwenden" →
 * SetFrameAction), a clip-art onto the page (Gimmick, its SVG rendered through Batik).
 */
public class ExtrasDropTest {

    /**
     * Static because the picture page is set up once in pictureOnAPage and shared by every test of
     * the class.
     */
    private static Page page;

    private static PicturePage picture;

    /**
     * Runs once: all three tests work on this one page, and the mask and frame tests both apply to
     * the same filled picture.
     */
    @BeforeClass
    public static void pictureOnAPage() throws Exception {
        DesignWindow.openNewBook();
        page = DesignWindow.nextPage(2);
        // The layout gives the page the picture placeholder that the file drop below fills.
        assertTrue(StyleDropTest.dragOntoPage(("layout:1pic")));
        picture = (PicturePage) page.findByType(PicturePage.class).get(0);
        Point at = DesignWindow.pointOver(picture);
        assertNotNull(at);
        assertTrue(DesignWindow.dropFiles(at, new File("doc/images/pic.jpg").getAbsolutePath()));
        // The drop counts only once the picture reports a source within WAIT.
        assertTrue(MainWindowFixture.pumpUntil(() -> picture.hasSource(), DesignWindow.WAIT));
    }

    /** A click on the picture selects it, as the user does before applying a mask or frame. */
    private static Point selectPicture() throws Exception {
        Point at = DesignWindow.pointOver(picture);
        assertNotNull(at);
        DesignWindow.click(at);
        // Compared by identity with the shared picture; an exception while asking counts as not
        // yet selected, so pumping goes on until WAIT.
        assertTrue(MainWindowFixture.pumpUntil(() -> {
            try {
                return DesignWindow.services().getSelectedItem() == picture;
            } catch (Exception e) {
                return false;
            }
        }, DesignWindow.WAIT));
        return at;
    }

    /** The extras button whose data under the key is an instance of the type and has the label. */
    static ButtonBase extra(String key, Class type, String label) throws Exception {
        for (Control control : DesignWindow.withData(key, type)) {
            if (control instanceof ButtonBase && label.equals(DesignWindow.label((ButtonBase) control))) {
                return (ButtonBase) control;
            }
        }
        throw new AssertionError("no extra " + label);
    }

    static boolean dragOnto(ButtonBase button, Point at) throws Exception {
        // The palette drag offers text; the same data is handed to the canvas as an AWT string,
        // the flavour of a text drop.
        DragSourceEvent drag = DesignWindow.drag(button.imageLabel, TextTransfer.getInstance());
        assertTrue("drag refused", drag.doit);
        boolean dropped = DesignWindow.drop(at, DataFlavor.stringFlavor, drag.data);
        // Ends the drag at its source as a real drag would, whether or not the canvas took the
        // drop.
        DesignWindow.dragFinished(button.imageLabel, DND.DROP_COPY);
        return dropped;
    }

    @Test
    public void maskDraggedOntoThePictureShapesIt() throws Exception {
        ButtonBase ellipse = extra("vcShape", ShapeBase.class, "Ellipse");
        assertTrue(dragOnto(ellipse, selectPicture()));
        // The mask applied is the object the button carries under "vcShape".
        assertEquals(ellipse.getData("vcShape"), picture.getContentHandler().getMask());
    }

    @Test
    public void frameDraggedOntoThePictureFramesIt() throws Exception {
        ButtonBase line = extra("vcShape", FrameBase.class, "Linie");
        assertTrue(dragOnto(line, selectPicture()));
        assertEquals(line.getData("vcShape"), picture.getContentHandler().getFrame());
        // the frame's black line, drawn around a box on white
        BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, 100, 100);
        ((FrameBase) line.getData("vcShape")).draw(g, new java.awt.Rectangle(20, 20, 60, 60), 1);
        // The box's left edge is at x 20, so (20, 50) lies on that edge halfway down; black there
        // means the frame drew its line on the box.
        assertEquals(Color.black.getRGB(), image.getRGB(20, 50));
    }

    @Test
    public void clipArtDraggedOntoThePageIsPlacedAndRendered() throws Exception {
        ButtonBase star = extra("vcSVG", Gimmick.class, "Stern");
        // Before the drop there is no vector item and no star-coloured pixel, so the checks after
        // it show that the drop placed and drew the clip-art.
        assertEquals(0, page.findByType(VectorDocument.class).size());
        assertEquals(0, starPixels(page.getThumbnail(60, true)));
        assertTrue(dragOnto(star, DesignWindow.middle()));
        assertEquals(1, page.findByType(VectorDocument.class).size());
        VectorDocument placed = (VectorDocument) page.findByType(VectorDocument.class).get(0);
        String svg = placed.getScalableItem().getCacheKey(); // the clip-art's SVG file
        assertTrue(svg, svg.endsWith("gim/0.svg"));
        // the page as its thumbnail draws it: the star's yellow, rendered from the SVG by Batik
        assertTrue(starPixels(page.getThumbnail(60, true)) > 0);
        // saved and opened again, the clip-art keeps its SVG and is drawn
        Book book = DesignWindow.services().getBook();
        assertTrue(book.save());
        // The page is found again in the loaded book by its index in the saved one, because
        // loading makes new Page objects.
        Page read = Book.load(book.getFullName()).getContent().getPage(book.getContent().getPages().indexOf(page));
        placed = (VectorDocument) read.findByType(VectorDocument.class).get(0);
        assertEquals(svg, placed.getScalableItem().getCacheKey());
        assertTrue(starPixels(read.getThumbnail(60, true)) > 0);
    }

    /** Pixels of the clip-art star's fill colour (#f0c000). */
    private static int starPixels(BufferedImage image) {
        int count = 0;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                Color c = new Color(image.getRGB(x, y));
                // A band around #f0c000 (240, 192, 0): red above 200, green 150 to 220, blue below
                // 80, so scaled or blended thumbnail pixels still count.
                if (c.getRed() > 200 && c.getGreen() > 150 && c.getGreen() < 220 && c.getBlue() < 80) {
                    count++;
                }
            }
        }
        return count;
    }
}
