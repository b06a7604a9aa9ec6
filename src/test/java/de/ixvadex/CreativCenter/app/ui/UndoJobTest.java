/*
 * Checks that pages added with the edit menu's "Seiten +" are removed again by "Rückgängig". The
 * test opens a freshly written book, records its page count and page ids, answers the page-count
 * warning, undoes the edit, and compares the count, the ids and the menu state with the starting
 * point.
 */
package de.ixvadex.CreativCenter.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.junit.Test;

/**
 * Undo: an edit of the open book (the edit menu's "Seiten +") is taken back through the
 * edit menu's "Rückgängig" entry (core/history/UndoAction → ActionHistory.undo).
 */
public class UndoJobTest {

    @Test
    public void addedPagesAreTakenBackThroughTheEditMenu() throws Exception {
        Ui.main();
        Ui.openFromFileMenu(Ui.bookFile(Ui.bookFolder(), "undo"));
        int pages = Ui.services().getBook().getPageCount();
        // Ids, not only the count, prove that undo restores the same pages in the same order.
        String ids = ids();
        assertNull("nothing to undo yet", Ui.menuItem("Bearbeiten", "Rückgängig"));

        // "Seiten +" first asks the page-count warning; "OK" goes on.
        List<String> asked = new ArrayList<>();
        // Queued before the choice: it polls through display timers for up to 15 seconds, so it
        // catches the box that the menu selection opens.
        Ui.answerMessageBox(SWT.getMessage("SWT_OK"), asked);
        Ui.choose("Bearbeiten", "Seiten", "Seiten +");
        assertTrue("pages added", Ui.waitFor(() -> Ui.services().getBook().getPageCount() > pages));
        Ui.idle();
        assertTrue(asked.toString(), asked.toString().contains("Seitenanzahl"));

        Ui.choose("Bearbeiten", "Rückgängig");
        assertTrue("pages taken back", Ui.waitFor(() -> Ui.services().getBook().getPageCount() == pages));
        Ui.idle();
        assertEquals(ids, ids());
        assertNull("the only edit is undone", Ui.menuItem("Bearbeiten", "Rückgängig"));
    }

    /**
     * Joins the page ids in book order, each followed by a space; ids 3 and 4 give "3 4 ".
     */
    private static String ids() {
        StringBuilder ids = new StringBuilder();
        for (Object page : Ui.services().getBook().getContent().getPages()) {
            ids.append(((de.ixvadex.doc.page.Page) page).getId()).append(' ');
        }
        return ids.toString();
    }
}
