package de.ixvadex.CreativCenter.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.Test;

import de.ixvadex.doc.Book;
import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.pagecontent.image.PicturePage;

/**
 * New book: from the main window's file menu ("Neu") through the book setup wizard
 * (format, cover, layout, name) to a book file in the default book folder, open in the main
 * window, whose pages carry the chosen layout's placeholders and the default background.
 */
public class NewBookJobTest {

    @Test
    public void newBookFromTheWizardIsSavedAndOpen() throws Exception {
        // Opens the main window that the wizard is started from.
        Ui.main();
        // A fresh temporary folder becomes the default book folder, so the wizard writes the book
        // there and not into an earlier test's files.
        String folder = Ui.bookFolder();
        Ui.newBookThroughWizard("wizardbook", "2pic1text");

        // bookFolder() ends with "/", so the file name can simply be appended, as in
        // "/tmp/books123/wizardbook.ccb".
        String file = folder + "wizardbook.ccb";
        // Both paths are made absolute so the same file written in two forms still compares equal.
        assertEquals(new File(file).getAbsolutePath(), new File(Ui.services().getBook().getFullName()).getAbsolutePath());
        assertFalse("the wizard has closed", Ui.shellOpen("Buch-Optionen"));
        assertTrue("book file written", new File(file).isFile());
        // The book's companion folder is created beside the .ccb file.
        assertTrue(new File(folder + "wizardbook_files").isDirectory());
        // The file holds the wizard's choices.
        Book saved = Book.load(file);
        assertNotNull(saved);
        assertEquals("A4", saved.getFormat().getName());
        assertEquals("hard", saved.getCover().getName());
        assertEquals(Ui.services().getBook().getContent().getPageCount(), saved.getContent().getPageCount());
        assertTrue(saved.getContent().getPageCount() > 2);
        // Layout 2pic1text on each side of the double pages, background "white" on both sides,
        // the cover style's picture frame on the cover; the open book and the file alike.
        for (Book book : new Book[] { Ui.services().getBook(), saved }) {
            List pages = book.getContent().getPages();
            // Skips the cover (0), page 1 and the last page. With 6 pages, this checks pages 2, 3
            // and 4.
            for (int i = 2; i < pages.size() - 1; i++) {
                Page page = (Page) pages.get(i);
                // Each page here holds two sides of "2pic1text". That gives 4 picture
                // placeholders, 2 text placeholders and 2 background items per page.
                assertEquals(page.getTitle(), 4, page.findByType(PicturePage.class).size());
                assertEquals(page.getTitle(), 2, page.findByType(TextPlaceholder.class).size());
                assertEquals(page.getTitle(), 2, page.getBackgroundItems().size());
            }
            // The cover carries exactly one picture frame, from the cover style.
            assertEquals(1, ((Page) pages.get(0)).findByType(PicturePage.class).size());
        }
    }
}
