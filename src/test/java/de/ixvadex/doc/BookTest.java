/*
 * Tests build books from the catalogue's first format and cover, lay out and fill pages, and read
 * saved books back from disk. `setUpStyles` sets static loaders and the source directory once, and
 * every test depends on that shared state. Each test makes its own book in a fresh temporary
 * directory: `rename` comes before `createPages`, and saving writes to the path that `getFullName`
 * returns for `Book.load`. Page edits go through a `NodeDocument`, which wraps the book with an
 * action history and changes the book's own page list.
 */
package de.ixvadex.doc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.geom.Area;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;

import de.ixvadex.ActionCodes;
import de.ixvadex.action.history.ThreadedActionHistory;
import de.ixvadex.basic.listener.ValueListener;
import de.ixvadex.doc.pagecontent.vector.VectorDocument;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.doc.paint.GimmickRegistry;
import de.ixvadex.doc.product.Cover;
import de.ixvadex.doc.product.Format;
import de.ixvadex.doc.product.ProductCatalog;
import de.ixvadex.doc.product.Settings;
import de.ixvadex.doc.style.DefaultStyles;
import de.ixvadex.doc.style.PageStyle;
import de.ixvadex.doc.style.XmlStyleFactory;
import de.ixvadex.doc.style.page.PageSpread;
import de.ixvadex.doc.style.page.StyleChoice;
import de.ixvadex.document.model.ops.NodeDocument;
import de.ixvadex.shapes.fill.paint.PathShape;

/**
 * The book model, on the catalogue and styles of the installation directory (the tests' working
 * directory): a new book gets its pages, a layout makes placeholders, a picture is kept, pages are
 * added, deleted and moved, and a saved book reads back (with a picture's rotation).
 */
public class BookTest {

    /**
     * Runs once before any test; the style loader, the archive driver and the source directory it
     * sets are static, so all tests in the class share them.
     */
    @BeforeClass
    public static void setUpStyles() {
        // As Bootstrap does.
        DefaultStyles.setLoader(new XmlStyleFactory());
        StyleChoice.archiveDriver = DefaultStyles.getLoader();
        // The trailing slash lets relative resource names be appended directly to the working
        // directory's path.
        PageSpread.sourceDir = new File(".").getAbsolutePath() + "/";
        // If image type registration reports failure, the whole class stops here rather than
        // failing later at `setSource`.
        assertTrue(ImageTypeRegistry.registerImageTypes());
    }

    /**
     * The page counts asserted below follow from taking index 0 of both the catalogue's formats
     * and its covers.
     */
    private static Settings settings() {
        Settings settings = new Settings();
        settings.setFormat((Format) ProductCatalog.getFormats().get(0));
        settings.setCover((Cover) ProductCatalog.getCovers().get(0));
        return settings;
    }

    private static Book newBook() throws Exception {
        Book book = new Book(settings());
        // A new temporary directory per book keeps saves of different tests apart.
        book.rename(Files.createTempDirectory("books").toString(), "test", "ccb");
        book.createPages();
        return book;
    }

    /**
     * Applies the page setup's style named "layout" to the page and returns the first
     * `PicturePage` among the frames it created, or null if the style made none.
     */
    private static PicturePage layoutPicture(Settings settings, Page page) {
        PageStyle style = settings.getPageSetup().findStyle("layout", null);
        assertNotNull(style);
        style.apply(page, 0);
        for (Object frame : page.getFrames()) {
            if (frame instanceof PicturePage) {
                return (PicturePage) frame;
            }
        }
        return null;
    }

    /**
     * Joins the page ids in content order, each followed by a space, so two calls can be compared
     * to check both which pages are present and their order.
     */
    private static String ids(Book book) {
        StringBuilder ids = new StringBuilder();
        for (Object page : book.getContent().getPages()) {
            ids.append(((Page) page).getId()).append(' ');
        }
        return ids.toString();
    }

    @Test
    public void newBookFromTheCatalogueGetsItsPages() throws Exception {
        Book book = newBook();
        // The two counts fit together as 11 double pages of 2 book pages each plus the single
        // first and last pages, which gives 22 + 2 = 24 book pages, while the content holds 1 + 1
        // + 11 + 1 = 14 entries.
        assertEquals(24, book.getPageCount());
        // cover, first page, the double pages, last page
        assertEquals(14, book.getContent().getPageCount());
    }

    @Test
    public void layoutStyleMakesPlaceholdersThatKeepTheirPicture() throws Exception {
        Settings settings = settings();
        Book book = new Book(settings);
        book.rename(Files.createTempDirectory("books").toString(), "test", "ccb");
        book.createPages();
        PicturePage picture = layoutPicture(settings, book.getContent().getPage(2));
        assertNotNull(picture);
        assertTrue(picture.setSource("doc/images/pic.jpg"));
        assertTrue(picture.hasSource());
        assertEquals("doc/images/pic.jpg", picture.getContentHandler().getSource());
    }

    @Test
    public void pagesAreAddedDeletedAndMovedBack() throws Exception {
        Book book = newBook();
        NodeDocument document = new NodeDocument(new ThreadedActionHistory(5));
        // The listener's callbacks are left empty because the test checks only the book's state.
        document.loadBook(book, new ValueListener() {
            public void onMessage(String message) {
            }

            public void onIndexChanged(int index) {
            }

            public void onCountChanged(int count) {
            }

            public void onEvent(ActionCodes code) {
            }
        });
        // One step of the cover's page interval: 4 book pages.
        assertTrue(document.moveForward(1));
        // One step forward adds 4 book pages to the 24 of a new book, giving 28.
        assertEquals(28, book.getPageCount());

        ArrayList removed = new ArrayList();
        String before = ids(book);
        // Removing one step takes the book back to 24 pages and hands out the 2 removed content
        // entries, which `insertNodes` then puts back; equal id strings show the same pages return
        // to their old places.
        assertTrue(document.moveBackward(1, removed));
        assertEquals(24, book.getPageCount());
        assertEquals(2, removed.size());
        document.insertNodes(removed);
        assertEquals(before, ids(book));

        // A page moved in front of page 4 stands at 3; moving it in front of page 2 takes it back.
        Page second = book.getContent().getPage(2);
        assertTrue(document.movePage(2, 4));
        assertEquals(second, book.getContent().getPage(3));
        // The moved page now sits at 3, and inserting it in front of 2 restores the starting
        // order, checked against the same id string.
        assertTrue(document.movePage(3, 2));
        assertEquals(before, ids(book));
    }

    @Test
    public void savedBookReadsBackEqual() throws Exception {
        Settings settings = settings();
        Book book = new Book(settings);
        book.rename(Files.createTempDirectory("books").toString(), "test", "ccb");
        book.createPages();
        PicturePage placed = layoutPicture(settings, book.getContent().getPage(2));
        placed.setSource("doc/images/pic.jpg");
        // Rotated 90° (RotateLeft90Action): the rotation is kept in the file.
        placed.getContentHandler().setIndex(90);
        assertTrue(book.save());

        // Reads the book back from the path the save wrote to.
        Book read = Book.load(book.getFullName());
        assertNotNull(read);
        assertEquals(book.getContent().getPageCount(), read.getContent().getPageCount());
        Page page = read.getContent().getPage(2);
        // The layout style left exactly one frame on page 2, the picture placeholder, so it can be
        // taken from index 0.
        assertEquals(1, page.getFrames().size());
        PicturePage picture = (PicturePage) page.getFrames().get(0);
        assertEquals("doc/images/pic.jpg", picture.getContentHandler().getSource());
        // The value stored through `setIndex` before saving is the one `getHue` returns after
        // loading.
        assertEquals(90, picture.getContentHandler().getHue());
    }

    @Test
    public void savedRedEyeMaskReadsBackClosed() throws Exception {
        Book book = newBook();
        PicturePage placed = layoutPicture(book.getSettings(), book.getContent().getPage(2));
        placed.setSource("doc/images/pic.jpg");
        // Two eyes as the red-eye editor marks them (PathDrawTool): the first outline closed, the
        // second going on from its start.
        PathShape eyes = new PathShape();
        eyes.lineTo(10, 10);
        eyes.lineTo(30, 10);
        eyes.lineTo(30, 30);
        eyes.lineTo(10, 25);
        // `closePath` ends the first outline; the second outline is left open when the mask is
        // set.
        eyes.closePath();
        eyes.lineTo(60, 10);
        eyes.lineTo(80, 10);
        eyes.lineTo(80, 30);
        eyes.lineTo(60, 25);
        placed.getContentHandler().findEditOverlay().setMaskSource(eyes);
        assertTrue(book.save());

        PicturePage picture = (PicturePage) Book.load(book.getFullName()).getContent().getPage(2).getFrames().get(0);
        PathShape mask = picture.getContentHandler().findEditOverlay().getMaskFilter();
        // After the round trip the mask reports itself closed even though its second outline was
        // saved open.
        assertTrue(mask.isClosed());
        // `Area` treats each subpath as a closed region, so this compares the covered regions
        // rather than the exact segments of the two paths.
        assertTrue(new Area(eyes.getPath()).equals(new Area(mask.getPath())));
    }

    @Test
    public void savedClipArtReadsBackWithItsDescriptionOnce() throws Exception {
        Book book = newBook();
        Page page = book.getContent().getPage(2);
        // As a clip-art dropped from the extras (PageInputHandler.dropShape → AttachCommand).
        VectorDocument placed = GimmickRegistry.getGimmick(0).render(page, 100, 100);
        assertTrue(new NodeDocument(new ThreadedActionHistory(5)).attachNode(page, placed));
        assertEquals("Diese Grafik ist frei skalierbar", placed.getDescription());
        assertTrue(book.save());

        Book read = Book.load(book.getFullName());
        assertNotNull(read);
        VectorDocument clipArt = (VectorDocument) read.getContent().getPage(2)
                .findByType(VectorDocument.class).get(0);
        assertEquals(placed.getScalableItem().getCacheKey(), clipArt.getScalableItem().getCacheKey());
        // Comparing the whole string means a description added a second time on load would make
        // this fail.
        assertEquals("Diese Grafik ist frei skalierbar", clipArt.getDescription());
    }
}
