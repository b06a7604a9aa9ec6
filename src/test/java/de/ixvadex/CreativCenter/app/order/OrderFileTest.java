/*
 * Tests the order exporter that the order wizard drives, on a fresh catalogue book from
 * OrderBooks: the empty-placeholder and missing-file checks, the price and shipping, and the order
 * file written through the menu. One exporter is shared by every test, so each test first hands it
 * its own book with setDocument, and where needed its order data with setProperties, before asking
 * for anything. The file test opens the written .cco file as an archive through a detector for
 * that suffix and compares its entries with the order data and the saved book.
 */
package de.ixvadex.CreativCenter.app.order;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

import de.ixvadex.ActionCodes;
import de.ixvadex.CreativCenter.app.core.MainApplication;
import de.ixvadex.CreativCenter.app.core.order.OrderExporter;
import de.ixvadex.doc.Book;
import de.ixvadex.doc.order.ADO;
import de.schlichtherle.io.ArchiveDetector;
import de.schlichtherle.io.DefaultArchiveDetector;
import de.schlichtherle.io.FileInputStream;

/**
 * The order wizard's work on a book of the catalogue: its check and price, and the order file
 * that its terms page has written through the menu "Bestelldatei erzeugen".
 */
public class OrderFileTest {

    /**
     * Static and shared by all tests, so no test may rely on another test's document or properties
     * being left in it.
     */
    private static final OrderExporter exporter = MainApplication.notifyItems().getOrderExporter();

    @BeforeClass
    public static void prepare() {
        OrderBooks.prepare();
    }

    private static byte[] read(File file) throws Exception {
        // The archive-aware stream lets the same helper read an entry inside the order file as if
        // it were a plain file.
        try (InputStream in = new FileInputStream(file)) {
            return in.readAllBytes();
        }
    }

    /** The check "Alle Platzhalter bearbeitet" (PreflightCheck 3) and the price the customer data page shows. */
    @Test
    public void checkFindsTheEmptyPlaceholderAndTheBookHasItsPrice() throws Exception {
        Book book = OrderBooks.newBook();
        exporter.setDocument(book);
        String page = book.getContent().getPage(2).getTitle();
        // Page 2 is the only page that OrderBooks gives a picture placeholder, so exactly its
        // title is expected while that placeholder has no source.
        assertEquals(Collections.singletonList(page), exporter.collectPagesWithEmptyPlaceholders(null, 0, 0.2));
        assertTrue(OrderBooks.picture(book).setSource("doc/images/pic.jpg"));
        // Once the placeholder has a source, no page is reported, and the picture file is found,
        // so nothing is listed as missing either.
        assertTrue(exporter.collectPagesWithEmptyPlaceholders(null, 0, 0.2).isEmpty());
        assertTrue(exporter.collectMissingFiles(null, 0, 0.2).isEmpty());

        float price = exporter.getTotal(1);
        assertTrue(String.valueOf(price), price > 0);
        // The total must scale linearly with the copy count: if one copy came to 20.00, three must
        // come to 60.00, within 0.001.
        assertEquals(3 * price, exporter.getTotal(3), 0.001);
    }

    /** The shipping the customer data page charges for its Land: settings.xml's cost for the country, none above 50 €. */
    @Test
    public void shippingCostOfACountry() throws Exception {
        exporter.setDocument(OrderBooks.newBook());
        float one = exporter.getTotal(1);
        assertEquals(7.90f, exporter.getRate("Österreich", one), 0.001);
        // computeTotal for one copy to Austria is the one-copy total plus the country's rate.
        assertEquals(one + 7.90f, exporter.computeTotal(1, "Österreich", null), 0.001);
        // Two copies are expected to cost more than the free-shipping limit named above, so the
        // rate for the same country drops to 0.
        assertEquals(0f, exporter.getRate("Österreich", exporter.getTotal(2)), 0.001);
    }

    @Test
    public void orderFileIsAnEncryptedArchiveOfOrderDataAndBook() throws Exception {
        Book book = OrderBooks.newBook();
        assertTrue(OrderBooks.picture(book).setSource("doc/images/pic.jpg"));
        exporter.setDocument(book);
        Properties order = new Properties();
        order.setProperty("orderNumber", "1");
        order.setProperty("orderPrice", String.valueOf(exporter.getTotal(1)));
        exporter.setProperties(order);
        // The menu must report success when the order data is present.
        assertEquals(ActionCodes.ACTION_PERFORMED, OrderBooks.writeOrderFile(exporter));

        File file = new File(exporter.findExistingOrderFile());
        assertEquals(new File(book.getFullName()).getParentFile(), file.getParentFile());
        assertTrue(file.getName().endsWith(".cco"));
        // The file must begin with these four ASCII bytes.
        assertEquals("RAES", new String(Arrays.copyOf(Files.readAllBytes(file.toPath()), 4), "US-ASCII"));

        // Built on the NULL detector, only names ending in "cco" are opened as archives, with ADO
        // as their driver.
        DefaultArchiveDetector detector = new DefaultArchiveDetector(ArchiveDetector.NULL, "cco", new ADO());
        de.schlichtherle.io.File archive = new de.schlichtherle.io.File(file, detector);
        try {
            // The archive's top level holds exactly these three entries, in any order.
            assertEquals(new HashSet<>(Arrays.asList("order.xml", "book.ccb", "book_files")),
                    new HashSet<>(Arrays.asList(archive.list())));
            Properties written = new Properties();
            try (InputStream in = new FileInputStream(new de.schlichtherle.io.File(archive, "order.xml", detector))) {
                written.loadFromXML(in);
            }
            // The order data read back must equal the properties that were set, key for key.
            assertEquals(order, written);
            assertArrayEquals(Files.readAllBytes(new File(book.getFullName()).toPath()),
                    read(new de.schlichtherle.io.File(archive, "book.ccb", detector)));
            // Only the names in the book's folder are compared with the names in book_files, not
            // their contents.
            assertEquals(new HashSet<>(Arrays.asList(new File(book.getName() + book.getFolderName()).list())),
                    new HashSet<>(Arrays.asList(new de.schlichtherle.io.File(archive, "book_files", detector).list())));
        } finally {
            // Runs even when an assertion fails, so the library releases the mounted archive
            // before the next test.
            de.schlichtherle.io.File.umount();
        }
    }

    @Test
    public void withoutOrderDataNoOrderFileIsWritten() throws Exception {
        exporter.setDocument(OrderBooks.newBook());
        exporter.setProperties(new Properties());
        // Empty order data makes the menu report an error, which writeOrderFile dismisses with OK,
        // and no order file is left behind.
        assertEquals(ActionCodes.ACTION_ERROR, OrderBooks.writeOrderFile(exporter));
        assertNull(exporter.findExistingOrderFile());
    }
}
