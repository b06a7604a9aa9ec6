package de.ixvadex.CreativCenter.app.palette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.MenuItem;
import org.junit.BeforeClass;
import org.junit.Test;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.MainWindowFixture;
import de.ixvadex.basic.colorpicker.ButtonBase;
import de.ixvadex.basic.xml.XPathQuery;
import de.ixvadex.doc.ConfigRegistry;
import de.ixvadex.doc.model.page.content.PageContent;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.style.PageStyle;

/**
 * The user's own layouts: "Layout speichern" on the left tool bar (SaveLayoutMenuItem →
 * SaveLayoutTask → UserStyleManager.addUserStyle) writes the page's layout and its preview, and
 * the palette shows it under "Eigene Layouts"; "Entfernen" on its thumbnail
 * (StyleMenuSelectionListener → deleteStyle) takes it out of the file and the palette again.
 */
public class UserLayoutTest {

    /** The palette's thumbnails of user layouts (their style file is the user style file). */
    private static List<ButtonBase> userLayouts() throws Exception {
        // The user style file is its name plus "." plus the style extension.
        String userFile = AppComponents.getInstance().getCoreComponent().getUserStyleNameFile() + "."
                + ConfigRegistry.getInstance().getPathConfig().getExtensionStyle();
        List<ButtonBase> found = new ArrayList<ButtonBase>();
        for (Control control : DesignWindow.withData("style", PageStyle.class)) {
            PageStyle style = (PageStyle) control.getData("style");
            if (control instanceof ButtonBase && !control.isDisposed() && style.getFilePath().endsWith(userFile)) {
                found.add((ButtonBase) control);
            }
        }
        return found;
    }

    @BeforeClass
    public static void openBook() throws Exception {
        DesignWindow.openNewBook();
    }

    @Test
    public void layoutIsSavedAndRemoved() throws Exception {
        Page page = DesignWindow.nextPage(2);
        assertTrue(StyleDropTest.dragOntoPage(("layout:2pic1text")));
        // Counted first so that user layouts already present do not matter; the new one is
        // expected at index "before".
        final int before = userLayouts().size();

        DesignWindow.press(DesignWindow.button("Layout speichern"));
        assertTrue("no new user layout in the palette",
                MainWindowFixture.pumpUntil(() -> count() == before + 1, DesignWindow.WAIT));
        ButtonBase thumbnail = userLayouts().get(before);
        PageStyle saved = (PageStyle) thumbnail.getData("style");
        // the layout file has the item with the page's placeholders, and the preview is written
        String item = "/layout/item[@name='" + saved.getName() + "']";
        // the page's two picture and one text placeholders
        assertEquals(3, XPathQuery.getInstance().selectNodes(item + "/frame", saved.getFilePath()).getLength());
        assertTrue(new File(saved.getFileName()).length() > 0);

        // "Entfernen" in the thumbnail's menu
        MenuItem remove = thumbnail.getMenu().getItem(0);
        assertEquals("Entfernen", remove.getText());
        remove.notifyListeners(SWT.Selection, new Event());
        DesignWindow.idle();
        assertTrue("user layout still in the palette",
                MainWindowFixture.pumpUntil(() -> count() == before, DesignWindow.WAIT));
        assertEquals(0, XPathQuery.getInstance().selectNodes(item, saved.getFilePath()).getLength());
        // The preview file is deleted along with the item.
        assertFalse(new File(saved.getFileName()).exists());
        // removing is not applying: the page keeps its layout
        assertEquals(3, page.getFrames().size());
    }

    @Test
    public void layoutSavedFromASpreadArrangesOtherSpreadsAlike() throws Exception {
        Page page = DesignWindow.nextPage(2);
        Point middle = DesignWindow.middle();
        // Points over the left and the right page of the spread.
        Point left = new Point(middle.x / 2, middle.y);
        Point right = new Point(middle.x * 3 / 2, middle.y);
        assertTrue(StyleDropTest.dragOntoPage("layout:2pic1text", left));
        assertTrue(StyleDropTest.dragOntoPage("layout:1pic", right));
        final int before = userLayouts().size();
        DesignWindow.press(DesignWindow.button("Layout speichern"));
        assertTrue(MainWindowFixture.pumpUntil(() -> count() == before + 1, DesignWindow.WAIT));
        ButtonBase thumbnail = userLayouts().get(before);
        String saved = String.valueOf(thumbnail.getData("style"));
        // Two pictures and a text on the left page plus one picture on the right: four frames.
        assertEquals(4, frames(page).size());

        // dropped on the left and on the right page of other spreads: the saved arrangement
        for (Point at : new Point[] { left, right }) {
            // Each drop goes onto another spread, away from the one the layout was saved from.
            Page other = DesignWindow.nextPage(1);
            assertTrue(StyleDropTest.dragOntoPage(saved, at));
            // Frames are compared as sorted strings, so their order does not matter; equal types,
            // centres and sizes mean the same arrangement.
            assertEquals(frames(page), frames(other));
        }
        // Removes the saved layout again so it does not stay in the user style file.
        thumbnail.getMenu().getItem(0).notifyListeners(SWT.Selection, new Event());
        DesignWindow.idle();
    }

    /** The page's frames as type, centre and size, sorted. */
    private static List<String> frames(Page page) {
        List<String> frames = new ArrayList<String>();
        for (Object frame : page.getFrames()) {
            PageContent box = (PageContent) frame;
            frames.add(box.getTypeName() + " " + box.getCenterX() + "," + box.getCenterY() + " " + box.getWidth() + "x" + box.getHeight());
        }
        Collections.sort(frames);
        return frames;
    }

    /**
     * Rethrows unchecked so the count can be used inside the pumpUntil lambdas.
     */
    private static int count() {
        try {
            return userLayouts().size();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
