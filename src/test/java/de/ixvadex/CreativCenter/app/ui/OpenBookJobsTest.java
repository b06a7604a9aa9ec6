package de.ixvadex.CreativCenter.app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MenuItem;
import org.junit.Test;

import de.ixvadex.doc.Book;

/**
 * Open book and recent books: a book is closed through the file menu and opened again
 * through "Öffnen" (answering the file chooser) and through the "Zuletzt geöffnet" list, which
 * keeps the last six books. A changed book offers "Speichern" until it is saved, and
 * closing it without saving leaves its file as it was; a file that is no book is refused with the
 * open entry's message.
 */
public class OpenBookJobsTest {

    private static List<String> recentEntries() throws Exception {
        // The submenu of "Zuletzt geöffnet". Its entries are the recent books, read by their
        // labels.
        MenuItem recent = Ui.menuItem("Datei", "Zuletzt geöffnet");
        assertNotNull("recent books entry", recent);
        List<String> names = new ArrayList<>();
        // Ui.label drops mnemonic and accelerator text, so entries compare as plain file names
        // such as "recent.ccb".
        for (MenuItem item : recent.getMenu().getItems()) {
            names.add(Ui.label(item));
        }
        return names;
    }

    @Test
    public void closedBookOpensAgainFromTheFileMenu() throws Exception {
        Ui.main();
        String file = Ui.bookFile(Ui.bookFolder(), "reopen");
        // Opening the book first also puts it on the recent list, which the next test relies on.
        Ui.openFromFileMenu(file);
        Ui.closeBook();
        assertFalse(Ui.services().isBookOpen());

        Ui.openFromFileMenu(file);
        assertEquals("reopen", Ui.services().getBookTitle());
        assertTrue(Ui.services().getBook().getContent().getPageCount() > 2);
    }

    @Test
    public void closedBookOpensAgainFromTheRecentList() throws Exception {
        Ui.main();
        String file = Ui.bookFile(Ui.bookFolder(), "recent");
        Ui.openFromFileMenu(file);
        Ui.closeBook();

        // The recent list shows the book's file name with its extension.
        assertTrue(recentEntries().contains("recent.ccb"));
        Ui.choose("Datei", "Zuletzt geöffnet", "recent.ccb");
        assertTrue(Ui.waitFor(() -> Ui.services().isBookOpen()));
        assertEquals(new File(file).getAbsolutePath(), new File(Ui.services().getBook().getFullName()).getAbsolutePath());
        Ui.idle();
    }

    /**
     * Adds or removes pages through the edit menu's "Seiten +" or "Seiten -", which first asks the
     * page-count warning (answered OK).
     */
    private static void changePages(String entry) throws Exception {
        int pages = Ui.services().getBook().getPageCount();
        // The answer is queued before the menu entry is chosen, because the page-count warning
        // blocks until it is answered. The texts are not checked, hence the throwaway list.
        Ui.answerMessageBox(SWT.getMessage("SWT_OK"), new ArrayList<>());
        Ui.choose("Bearbeiten", "Seiten", entry);
        // Waits for any change in the page count, since the exact number added or removed is not
        // fixed here.
        assertTrue(entry, Ui.waitFor(() -> Ui.services().getBook().getPageCount() != pages));
        Ui.idle();
    }

    @Test
    public void changedBookIsSavedThroughSpeichernAndClosingWithNoKeepsTheFile() throws Exception {
        Ui.main();
        String file = Ui.bookFile(Ui.bookFolder(), "changed");
        Ui.openFromFileMenu(file);
        // While the book is unchanged, the menu has no "Speichern" entry at all, so the lookup
        // gives null.
        assertNull("nothing to save", Ui.menuItem("Datei", "Speichern"));

        changePages("Seiten +");
        int pages = Ui.services().getBook().getPageCount();
        Ui.choose("Datei", "Speichern");
        // Saving has finished once "Speichern" is gone again. menuItem throws a checked exception,
        // which a BooleanSupplier cannot, so it is wrapped.
        assertTrue("saved", Ui.waitFor(() -> {
            try {
                return Ui.menuItem("Datei", "Speichern") == null;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }));
        Ui.idle();
        // Reading the file back shows the added pages were written.
        assertEquals(pages, Book.load(file).getPageCount());

        // The saved bytes are kept, so the final check can show that closing without saving left
        // the file untouched.
        byte[] saved = Files.readAllBytes(new File(file).toPath());
        changePages("Seiten -");
        List<String> asked = new ArrayList<>();
        // "No" answers the question about saving changes. It is queued before closeBook because
        // that question blocks the close.
        Ui.answerMessageBox(SWT.getMessage("SWT_No"), asked);
        Ui.closeBook();
        assertTrue(asked.toString(), asked.toString().contains("wurde geändert"));
        assertArrayEquals(saved, Files.readAllBytes(new File(file).toPath()));
    }

    @Test
    public void textFileIsRefusedWithTheOpenEntrysMessage() throws Exception {
        Ui.main();
        File text = new File(Ui.bookFolder(), "notiz.txt");
        // A plain text file that is not a book file.
        Files.write(text.toPath(), "keine Buchdatei".getBytes("UTF-8"));
        List<String> said = new ArrayList<>();
        Ui.answerMessageBox(SWT.getMessage("SWT_OK"), said);
        // Both answers are queued before "Öffnen": first the chooser picks the text file, then OK
        // dismisses the refusal message.
        Ui.answerFileDialog(text.getPath());
        Ui.choose("Datei", "Öffnen");
        // The refusal names the file type as unknown.
        assertTrue(said.toString(), Ui.waitFor(() -> said.contains("Unbekannter Dateityp.")));
        Ui.idle();
        assertFalse(Ui.services().isBookOpen());
    }
}
