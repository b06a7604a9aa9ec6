package de.ixvadex.CreativCenter.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.MenuItem;
import org.junit.Test;

/**
 * Issue 8, open book and recent books: a book is closed through the file menu and opened again
 * through "Öffnen" (answering the file chooser) and through the "Zuletzt geöffnet" list, which
 * keeps the last six books.
 */
public class OpenBookJobsTest {

    private static List<String> recentEntries() throws Exception {
        MenuItem recent = Ui.menuItem("Datei", "Zuletzt geöffnet");
        assertNotNull("recent books entry", recent);
        List<String> names = new ArrayList<>();
        for (MenuItem item : recent.getMenu().getItems()) {
            names.add(Ui.label(item));
        }
        return names;
    }

    @Test
    public void closedBookOpensAgainFromTheFileMenu() throws Exception {
        Ui.main();
        String file = Ui.bookFile(Ui.bookFolder(), "reopen");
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

        assertTrue(recentEntries().contains("recent.ccb"));
        Ui.choose("Datei", "Zuletzt geöffnet", "recent.ccb");
        assertTrue(Ui.waitFor(() -> Ui.services().isBookOpen()));
        assertEquals(new File(file).getAbsolutePath(), new File(Ui.services().getBook().getFullName()).getAbsolutePath());
        Ui.idle();
    }
}
