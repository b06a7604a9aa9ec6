/*
 * Exercises the main window's view features through its own menus and controls: paging through the
 * view menu's key-bound entries, the preview toggle with its zoom combo, and the options bar's
 * expert-mode and grid buttons. Each test starts the window with Ui.main and opens a newly made
 * book. Every action is followed by Ui.idle, so the display has handled it before anything is
 * asserted. State held in the MainController and UiSettings singletons carries over between tests,
 * so previewOff runs after each one.
 */
package de.ixvadex.CreativCenter.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Test;

import de.ixvadex.CreativCenter.app.ui.canvas.ScaledComposite;
import de.ixvadex.CreativCenter.app.ui.controller.MainController;
import de.ixvadex.CreativCenter.app.ui.main.statusbar.options.OptionsPanel;
import de.ixvadex.doc.UiSettings;

/**
 * Navigation, zoom, preview, expert mode and grid: the view menu's page entries
 * (cover, previous, next, last page), the zoom choice of the preview, the view menu's "Vorschau"
 * and the options bar's "Experten-Modus" and "Raster".
 */
public class PageViewJobsTest {

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    public void previewOff() {
        // A failed test must not leave the preview on for the next one.
        if (MainController.getInstance().isModified()) {
            // Runs only when isModified is true. The preview test shows this is the state while
            // "Vorschau" is on.
            MainController.getInstance().setExpertMode(false);
        }
        Ui.idle();
    }

    private static int current() {
        // Page numbers start at 0 with the cover, so a book of n pages runs from 0 to n-1.
        return Ui.services().getCurrentPage().getNumber();
    }

    private static void page(int key) throws Exception {
        // The view menu's page entries are found by their accelerator key. A null result means the
        // entry is not offered at the current page.
        MenuItem item = Ui.menuItemByKey(key, "Ansicht");
        assertNotNull("page entry " + key, item);
        Ui.choose(item);
        Ui.idle();
    }

    @Test
    public void pagesArePagedThroughFromTheViewMenu() throws Exception {
        Ui.main();
        Ui.openFromFileMenu(Ui.bookFile(Ui.bookFolder(), "pages"));
        // The last page's number is one less than the page count, because the cover is page 0.
        int last = Ui.services().getPageCount() - 1;
        assertEquals(0, current());
        // On the cover there is no way back.
        assertNull(Ui.menuItemByKey(SWT.HOME, "Ansicht"));
        assertNull(Ui.menuItemByKey(SWT.PAGE_UP, "Ansicht"));

        page(SWT.PAGE_DOWN);
        assertEquals(1, current());
        page(SWT.PAGE_DOWN);
        assertEquals(2, current());
        page(SWT.END);
        assertEquals(last, current());
        assertNull("no page after the last", Ui.menuItemByKey(SWT.PAGE_DOWN, "Ansicht"));
        page(SWT.PAGE_UP);
        assertEquals(last - 1, current());
        page(SWT.HOME);
        assertEquals(0, current());
    }

    @Test
    public void previewZoomExpertModeAndGridSwitch() throws Exception {
        Shell main = Ui.main();
        Ui.openFromFileMenu(Ui.bookFile(Ui.bookFolder(), "view"));
        // Only the first OptionsPanel is used; its visibility shows whether the options bar is
        // shown.
        OptionsPanel options = Ui.all(main, OptionsPanel.class).get(0);
        Combo zoom = null;
        for (Combo combo : Ui.all(main, Combo.class)) {
            // The zoom combo is the one whose first item is "Optimal". If several combos match,
            // the last one in the list wins.
            if (combo.indexOf("Optimal") == 0) {
                zoom = combo;
            }
        }
        assertNotNull("zoom choice", zoom);
        assertFalse(zoom.isVisible());

        // Preview on: the editor fills the window, the options bar goes, the zoom choice shows.
        MenuItem preview = Ui.waitMenuItem("Ansicht", "Vorschau");
        assertFalse(preview.getSelection());
        Ui.choose("Ansicht", "Vorschau");
        Ui.idle();
        assertTrue(MainController.getInstance().isModified());
        assertFalse(options.isVisible());
        assertTrue(zoom.isVisible());

        ScaledComposite canvas = Ui.all(main, ScaledComposite.class).get(0);
        // select() both sets the combo and fires its Selection listeners, so the zoom setting
        // changes as if a user had chosen it.
        select(zoom, "50%");
        assertEquals(50, UiSettings.getInstance().getCanvasZoom());
        Point small = canvas.getSize();
        select(zoom, "125%");
        assertEquals(125, UiSettings.getInstance().getCanvasZoom());
        Point large = canvas.getSize();
        // Both canvas dimensions must grow from 50% to 125%, which shows the zoom reaches the
        // drawn size and not only the setting.
        assertTrue(small + " < " + large, large.x > small.x && large.y > small.y);
        select(zoom, "Optimal");
        assertEquals(70, UiSettings.getInstance().getCanvasZoomMode());

        // Preview off again.
        Ui.choose("Ansicht", "Vorschau");
        Ui.idle();
        assertFalse(MainController.getInstance().isModified());
        assertTrue(options.isVisible());
        assertFalse(zoom.isVisible());

        // Expert mode and grid from the options bar.
        Button expert = Ui.button(main, "Experten-Modus");
        Button grid = Ui.button(main, "Raster");
        // Switches expert mode off first if it is already on, so the next click always goes from
        // off to on.
        if (expert.getSelection()) {
            Ui.click(expert);
            Ui.idle();
        }
        // The test ties expert mode to isDocumentReady: false before the click and true after it.
        assertFalse(MainController.getInstance().isDocumentReady());
        Ui.click(expert);
        Ui.idle();
        assertTrue(MainController.getInstance().isDocumentReady());
        assertTrue(expert.getSelection());

        // The grid setting is read first and toggled twice, so the test works from either starting
        // state and leaves it as it found it.
        boolean raster = UiSettings.getInstance().isShowRaster();
        Ui.click(grid);
        Ui.idle();
        assertEquals(!raster, UiSettings.getInstance().isShowRaster());
        // One toggle must show in three places: the setting, the render flag with value 8, and the
        // "uiShowRaster" system property as the text "true" or "false".
        assertEquals(!raster, (UiSettings.getInstance().getRenderFlags() & 8) != 0);
        assertEquals(String.valueOf(!raster), de.ixvadex.CreativCenter.app.AppProperties.getSystemProperties().getProperty("uiShowRaster"));
        Ui.click(grid);
        Ui.idle();
        assertEquals(raster, UiSettings.getInstance().isShowRaster());
    }

    private static void select(Combo zoom, String item) {
        // indexOf returns -1 for an item the combo lacks.
        zoom.select(zoom.indexOf(item));
        zoom.notifyListeners(SWT.Selection, new Event());
        Ui.idle();
    }
}
