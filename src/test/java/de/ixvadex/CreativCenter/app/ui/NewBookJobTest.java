package de.ixvadex.CreativCenter.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import de.ixvadex.doc.Book;

/**
 * Issue 8, new book: from the main window's file menu ("Neu") through the book setup wizard
 * (format, cover, name) to a book file in the default book folder, open in the main window.
 */
public class NewBookJobTest {

    @Test
    public void newBookFromTheWizardIsSavedAndOpen() throws Exception {
        Ui.main();
        String folder = Ui.bookFolder();
        Ui.newBookThroughWizard("wizardbook");

        String file = folder + "wizardbook.ccb";
        assertEquals(new File(file).getAbsolutePath(), new File(Ui.services().getBook().getFullName()).getAbsolutePath());
        assertFalse("the wizard has closed", Ui.shellOpen("Buch-Optionen"));
        assertTrue("book file written", new File(file).isFile());
        assertTrue(new File(folder + "wizardbook_files").isDirectory());
        // The file holds the wizard's choices.
        Book saved = Book.load(file);
        assertNotNull(saved);
        assertEquals("A4", saved.getFormat().getName());
        assertEquals("hard", saved.getCover().getName());
        assertEquals(Ui.services().getBook().getContent().getPageCount(), saved.getContent().getPageCount());
        assertTrue(saved.getContent().getPageCount() > 2);
    }
}
