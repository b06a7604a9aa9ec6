package de.ixvadex.CreativCenter.app.order;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Random;

import javax.imageio.ImageIO;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

import de.ixvadex.CreativCenter.app.MainWindowFixture;
import de.ixvadex.ActionCodes;
import de.ixvadex.GtkBoxes;
import de.ixvadex.CreativCenter.app.DisplayManager;
import de.ixvadex.CreativCenter.app.core.order.OrderExporter;
import de.ixvadex.CreativCenter.app.ui.order.command.OrderFileMenu;
import de.ixvadex.basic.ColorListener;
import de.ixvadex.doc.Book;
import de.ixvadex.doc.ImageTypeRegistry;
import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.doc.product.Cover;
import de.ixvadex.doc.product.Format;
import de.ixvadex.doc.product.ProductCatalog;
import de.ixvadex.doc.product.Settings;
import de.ixvadex.doc.style.DefaultStyles;
import de.ixvadex.doc.style.XmlStyleFactory;
import de.ixvadex.doc.style.page.PageSpread;
import de.ixvadex.doc.style.page.StyleChoice;

/** A book to order, made from the catalogue of the installation (the tests' working directory), and its order file. */
final class OrderBooks {

    private OrderBooks() {
    }

    /** The styles and picture types, as Bootstrap sets them up. */
    static void prepare() {
        // The loader is set before archiveDriver reads it back.
        DefaultStyles.setLoader(new XmlStyleFactory());
        StyleChoice.archiveDriver = DefaultStyles.getLoader();
        // The working directory with a "/" appended, like the install's sources.
        PageSpread.sourceDir = new File(".").getAbsolutePath() + "/";
        assertTrue(ImageTypeRegistry.registerImageTypes());
    }

    /** A saved book of the catalogue's first format and cover; page 2 gets a layout with a picture placeholder. */
    static Book newBook() throws Exception {
        Settings settings = new Settings();
        settings.setFormat((Format) ProductCatalog.getFormats().get(0));
        settings.setCover((Cover) ProductCatalog.getCovers().get(0));
        Book book = new Book(settings);
        book.rename(Files.createTempDirectory("books").toString(), "test", "ccb");
        book.createPages();
        // Pages are blanked before page 2 gets its layout, which places the picture placeholder
        // that picture() looks for.
        MainWindowFixture.blankPages(book);
        settings.getPageSetup().findStyle("layout", null).apply(book.getContent().getPage(2), 0);
        assertTrue(book.save());
        return book;
    }

    /** The picture placeholder of the book's page 2. */
    static PicturePage picture(Book book) {
        for (Object frame : book.getContent().getPage(2).getFrames()) {
            if (frame instanceof PicturePage) {
                return (PicturePage) frame;
            }
        }
        return null;
    }

    /** A JPEG of noise (it hardly compresses), to give the order file some size. */
    static String noisePicture(int size) throws Exception {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        // The fixed seed 1 gives the same picture, and so the same order file size, on every run.
        Random random = new Random(1);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // nextInt(0x1000000) yields any 24-bit colour, 0 to 0xFFFFFF, so neighbouring
                // pixels hardly ever match. With size 1000 that is a million pixels.
                image.setRGB(x, y, random.nextInt(0x1000000));
            }
        }
        File file = File.createTempFile("noise", ".jpg");
        file.deleteOnExit();
        // TYPE_INT_RGB has no alpha channel, which the JPEG writer needs. ImageIO.write returns
        // false when no writer takes the image.
        assertTrue(ImageIO.write(image, "jpg", file));
        return file.getPath();
    }

    /**
     * Writes the order file as the order wizard's terms page does: fires the menu "Bestelldatei
     * erzeugen" on the exporter and answers its note (or its error message) with OK until the
     * result is heard. Returns the result the page hears.
     */
    static ActionCodes writeOrderFile(OrderExporter exporter) {
        Display display = DisplayManager.getDisplay();
        Shell shell = new Shell(display);
        shell.open();
        try {
            ActionCodes[] result = new ActionCodes[1];
            // A one-element array lets the lambda queue itself again. It presses OK every 200 ms
            // until a result is heard, so a note followed by an error box is answered too.
            Runnable[] ok = new Runnable[1];
            ok[0] = () -> {
                GtkBoxes.press(SWT.getMessage("SWT_OK"));
                if (result[0] == null) {
                    display.timerExec(200, ok[0]);
                }
            };
            // The first press comes after 300 ms and is queued before fire(), in case a box holds
            // the thread.
            display.timerExec(300, ok[0]);
            HashMap map = new HashMap();
            map.put("cbo", (ColorListener) code -> result[0] = code);
            new OrderFileMenu(exporter).getValue().fire(map);
            long end = System.currentTimeMillis() + 30000;
            while (result[0] == null && System.currentTimeMillis() < end) {
                if (!display.readAndDispatch()) {
                    display.timerExec(50, () -> { });
                    display.sleep();
                }
            }
            assertNotNull("no result from the order file menu", result[0]);
            return result[0];
        } finally {
            // Disposed even when the assertion fails, so no shell is left for the next test.
            shell.dispose();
        }
    }
}
