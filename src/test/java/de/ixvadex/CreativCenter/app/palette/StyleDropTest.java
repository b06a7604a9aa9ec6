package de.ixvadex.CreativCenter.app.palette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.util.HashMap;

import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.widgets.Control;
import org.junit.BeforeClass;
import org.junit.Test;

import de.ixvadex.ActionCodes;
import de.ixvadex.CreativCenter.app.MainWindowFixture;
import de.ixvadex.CreativCenter.app.editor.navigation.controls.FirstPageMenuItem;
import de.ixvadex.basic.colorpicker.ButtonBase;
import de.ixvadex.doc.content.page.CoverPage;
import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;
import de.ixvadex.doc.page.BackgroundItem;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.doc.style.PageStyle;

/**
 * Layouts, backgrounds and covers of the main window's palette ("Buchdesign": PaletteTabPanel →
 * PaletteShelfPanel): a style thumbnail dragged onto the page canvas (PaletteDragListener → the
 * canvas' DropHandler → PageInputHandler.dropText → "Stil anwenden", ApplyStyleAction) is applied
 * to the page shown.
 */
public class StyleDropTest {

    @BeforeClass
    public static void openBook() throws Exception {
        DesignWindow.openNewBook();
    }

    /**
     * The palette's thumbnail of the style "kind:name" (as PageStyle.toString gives it), once the
     * palette marks it as taken by the page shown. The shelves are rebuilt on the UI thread after
     * book, page and style changes (PaletteShelfPanel.stop, getTitle), so it is looked up again
     * until it is there.
     */
    static ButtonBase thumbnail(final String kindAndName) throws Exception {
        // An array, so the lambda can hand the match out.
        final ButtonBase[] found = new ButtonBase[1];
        MainWindowFixture.pumpUntil(() -> {
            try {
                // Reset on every attempt, so a button from an earlier try that no longer matches
                // is never returned.
                found[0] = null;
                for (Control control : DesignWindow.withData("style", PageStyle.class)) {
                    if (control instanceof ButtonBase && !control.isDisposed()
                            && kindAndName.equals(String.valueOf(control.getData("style")))
                            && Boolean.TRUE.equals(control.getData("allowDND"))) {
                        found[0] = (ButtonBase) control;
                        return true;
                    }
                }
            } catch (Exception e) {
                // Rethrown rather than read as "not yet there".
                throw new RuntimeException(e);
            }
            return false;
        }, DesignWindow.WAIT);
        // The result of pumpUntil is not checked; a null here is what reports the timeout.
        assertNotNull("no palette thumbnail " + kindAndName + " for the page", found[0]);
        return found[0];
    }

    /** Drags the style's thumbnail onto the middle of the page canvas; returns whether the canvas took the drop. */
    static boolean dragOntoPage(String kindAndName) throws Exception {
        return dragOntoPage(kindAndName, DesignWindow.middle());
    }

    /** Drags the style's thumbnail onto the page canvas at the point. */
    static boolean dragOntoPage(String kindAndName, Point at) throws Exception {
        ButtonBase thumbnail = thumbnail(kindAndName);
        DragSourceEvent drag = DesignWindow.drag(thumbnail.imageLabel, TextTransfer.getInstance());
        assertTrue("drag refused", drag.doit);
        // The text dragged is the style's content.
        assertEquals(((PageStyle) thumbnail.getData("style")).getContent(), drag.data);
        boolean dropped = DesignWindow.drop(at, DataFlavor.stringFlavor, drag.data);
        // Applying the style can rebuild the shelves and dispose the thumbnail; the drag is ended
        // only on a live one.
        if (!thumbnail.isDisposed()) {
            DesignWindow.dragFinished(thumbnail.imageLabel, DND.DROP_COPY);
        }
        return dropped;
    }

    private static int count(Page page, Class type) {
        return page.findByType(type).size();
    }

    @Test
    public void layoutDraggedOntoAPageArrangesItsPlaceholders() throws Exception {
        Page page = DesignWindow.nextPage(2);
        assertEquals(0, page.getFrames().size());
        assertTrue(dragOntoPage(("layout:2pic1text")));
        // the layout's placeholders: two pictures and a text
        assertEquals(2, count(page, PicturePage.class));
        assertEquals(1, count(page, TextPlaceholder.class));
    }

    @Test
    public void layoutDroppedOnEachPageOfASpreadArrangesThatPage() throws Exception {
        Page page = DesignWindow.nextPage(4);
        assertEquals(0, page.getFrames().size());
        Point middle = DesignWindow.middle();
        double pageWidth = page.getPageSize().getOuterWidth();
        // middle.x * 3 / 2 lies in the right half of the canvas and middle.x / 2 in the left; with
        // middle.x 400 that is 600 and 200.
        assertTrue(dragOntoPage("layout:1pic", new Point(middle.x * 3 / 2, middle.y)));
        PicturePage right = (PicturePage) page.findByType(PicturePage.class).get(0);
        // Centre beyond one page's outer width: the picture sits on the right page of the spread.
        assertTrue(right.getCenterX() > pageWidth);
        assertTrue(dragOntoPage("layout:1pic", new Point(middle.x / 2, middle.y)));
        assertEquals(2, count(page, PicturePage.class));
        for (Object picture : page.findByType(PicturePage.class)) {
            if (picture != right) {
                // The second picture, dropped on the left half, lies on the left page.
                assertTrue(((PicturePage) picture).getCenterX() < pageWidth);
            }
        }
    }

    @Test
    public void backgroundDraggedOntoAPageBecomesItsBackground() throws Exception {
        Page page = DesignWindow.nextPage(3);
        assertEquals(0, page.getBackgroundItems().size());
        assertTrue(dragOntoPage(("bg:white")));
        // the style's picture behind both halves of the double page
        assertEquals(2, page.getBackgroundItems().size());
        for (Object item : page.getBackgroundItems()) {
            assertTrue(((BackgroundItem) item).getPath().endsWith("white.png"));
        }
    }

    @Test
    public void coverDraggedOntoTheCoverDesignsIt() throws Exception {
        // The first-page menu item brings the cover up as the current page.
        assertEquals(ActionCodes.ACTION_PERFORMED,
                DesignWindow.fire(new FirstPageMenuItem(DesignWindow.services()).getValue(), new HashMap()));
        DesignWindow.idle();
        Page page = DesignWindow.services().getCurrentPage();
        assertTrue(page instanceof CoverPage);
        assertEquals(0, page.getFrames().size());
        assertTrue(dragOntoPage(("cover:plain")));
        // the cover design's picture placeholder
        assertEquals(1, count(page, PicturePage.class));
    }
}
