/*
 * Drives the "Buchsetup" tab of the main window on a fresh book from DesignWindow. setupTab
 * selects the tab, and row finds a row's control as the control just after the label holding the
 * row's title. The tests change the paper and the format and check that the book changes, that the
 * Format and Preis rows show the new values, and that the price differs each time. A second test
 * cancels the page-count warning and checks that the book, its saved file and the Seiten combo all
 * stay unchanged. Every check of shown text goes through shows, which pumps events until the text
 * matches or DesignWindow.WAIT runs out.
 */
package de.ixvadex.CreativCenter.app.palette;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.junit.Test;

import de.ixvadex.CreativCenter.app.MainWindowFixture;
import de.ixvadex.CreativCenter.app.ui.Ui;
import de.ixvadex.doc.Book;
import de.ixvadex.doc.product.Format;
import de.ixvadex.doc.product.PriceCalculator;
import de.ixvadex.doc.product.ProductCatalog;

/**
 * The book setup of the main window (tab "Buchsetup": ImageToolsPanel → ContentPanel → FormPanel):
 * choosing another paper in "Papier" (PaperMenu → PageListMenu → SelectionUndoAction) and another
 * format of the book change the book, the "Format" row (FormatPanel) shows the format and the
 * "Preis" row (PriceMenu → CurrencyCell → PriceCalculator) follows both.
 */
public class BookSetupTest {

    /**
     * Searches every control of the design window for a tab folder with a "Buchsetup" tab and
     * selects that tab before returning its control.
     */
    private static Composite setupTab() throws Exception {
        for (Control control : DesignWindow.controls(DesignWindow.shell())) {
            if (control instanceof CTabFolder) {
                for (CTabItem item : ((CTabFolder) control).getItems()) {
                    if ("Buchsetup".equals(item.getText())) {
                        ((CTabFolder) control).setSelection(item);
                        return (Composite) item.getControl();
                    }
                }
            }
        }
        // Fails the test instead of returning null when no such tab exists.
        throw new AssertionError("no tab Buchsetup");
    }

    /** The control right of the row's label (FormPanel: label cell, then the row's control). */
    private static Control row(Composite tab, String title) {
        Control previous = null;
        for (Control control : DesignWindow.controls(tab)) {
            // Relies on the traversal order of DesignWindow.controls: in [Label "Papier", Combo]
            // the combo is returned for "Papier".
            if (previous instanceof Label && title.equals(((Label) previous).getText())) {
                return control;
            }
            previous = control;
        }
        // On failure, lists the text of every label and combo on the tab, to show which rows were
        // there.
        StringBuilder rows = new StringBuilder();
        for (Control control : DesignWindow.controls(tab)) {
            if (control instanceof Label || control instanceof Combo) {
                rows.append(" '").append(text(control)).append('\'');
            }
        }
        throw new AssertionError("no row " + title + " among the tab's labels and combos:" + rows);
    }

    private static String text(Control control) {
        // Any control that is not a label is cast to a combo, so this must only be called with one
        // of the two.
        return control instanceof Label ? ((Label) control).getText() : ((Combo) control).getText();
    }

    private static String price(Book book) {
        // Builds the text the Preis row is expected to show: the price of one copy, a space and
        // the euro sign.
        return PriceCalculator.getPrice(book, 1) + " \u20ac";
    }

    private static boolean shows(final Control control, final String text) {
        // Returns false on timeout, so callers wrap it in assertTrue with the current text as the
        // message.
        return MainWindowFixture.pumpUntil(() -> text.equals(text(control)), DesignWindow.WAIT);
    }

    @Test
    public void paperAndFormatChangeAndThePriceFollows() throws Exception {
        Book book = DesignWindow.openNewBook();
        Composite tab = setupTab();
        final Combo paper = (Combo) row(tab, "Papier");
        Label format = (Label) row(tab, "Format");
        Label price = (Label) row(tab, "Preis");
        // A new book starts on "matt" paper and in format A4, which the later changes are measured
        // against.
        assertEquals("matt", book.getPaper().getName());
        assertTrue(shows(format, "A4"));
        String before = price(book);
        assertTrue(price.getText(), shows(price, before));

        // "Papier": Glanz
        int glanz = Arrays.asList(paper.getItems()).indexOf("Glanz");
        // An index of -1 means there is no "Glanz" item, and the message then lists the items that
        // exist.
        assertTrue(Arrays.toString(paper.getItems()), glanz >= 0);
        paper.select(glanz);
        // Selecting an item in code fires no selection event in SWT, so the event is sent by hand
        // to run the combo's listener.
        paper.notifyListeners(SWT.Selection, new Event());
        DesignWindow.idle();
        // The combo shows "Glanz", but the book's paper is named in lower case.
        assertTrue(MainWindowFixture.pumpUntil(() -> "glanz".equals(book.getPaper().getName()), DesignWindow.WAIT));
        String glossy = price(book);
        assertNotEquals(before, glossy);
        assertTrue(price.getText(), shows(price, glossy));

        // the format of the book: A5, as the format list of the book wizard sets it (insertPage)
        Format a5 = null;
        // No break, so if several formats are named A5, the last one in the catalogue is used.
        for (Object f : ProductCatalog.getFormats()) {
            if ("A5".equals(((Format) f).getName())) {
                a5 = (Format) f;
            }
        }
        assertNotNull(a5);
        // Passing a format to insertPage changes the book's format, as the book wizard's format
        // list does.
        assertTrue(DesignWindow.services().insertPage(a5));
        DesignWindow.idle();
        assertTrue(format.getText(), shows(format, "A5"));
        String smaller = price(book);
        assertNotEquals(glossy, smaller);
        assertTrue(price.getText(), shows(price, smaller));
    }

    /** "Seiten" asks the page-count warning first; Abbrechen leaves the book, its file and the combo as they were. */
    @Test
    public void pageCountWarningCancelledLeavesBookFileAndCombo() throws Exception {
        Book book = DesignWindow.openNewBook();
        // The saved file is read before the change, to be compared byte for byte at the end.
        byte[] file = Files.readAllBytes(new File(book.getFullName()).toPath());
        final Combo pages = (Combo) row(setupTab(), "Seiten");
        assertTrue(shows(pages, "24"));

        List<String> asked = new ArrayList<>();
        // Registered before the combo changes, so the warning is answered with Cancel and its text
        // is recorded in asked.
        Ui.answerMessageBox(SWT.getMessage("SWT_Cancel"), asked);
        pages.select(Arrays.asList(pages.getItems()).indexOf("32"));
        pages.notifyListeners(SWT.Selection, new Event());
        // Waits until the warning has actually been shown, before checking that nothing changed.
        assertTrue(MainWindowFixture.pumpUntil(() -> !asked.isEmpty(), DesignWindow.WAIT));
        DesignWindow.idle();
        assertTrue(asked.toString(), asked.toString().contains("Seitenanzahl"));
        assertEquals(24, book.getPageCount());
        assertTrue(pages.getText(), shows(pages, "24"));
        // Cancelling must leave the file on disk exactly as it was, not only the book in memory.
        assertArrayEquals(file, Files.readAllBytes(new File(book.getFullName()).toPath()));
    }
}
