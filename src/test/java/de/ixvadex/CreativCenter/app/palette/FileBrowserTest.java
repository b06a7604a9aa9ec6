package de.ixvadex.CreativCenter.app.palette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.FileTransfer;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.junit.Test;

import com.swtplus.widgets.PLink;

import de.ixvadex.CreativCenter.app.MainWindowFixture;
import de.ixvadex.basic.FileUtils;
import de.ixvadex.basic.colorpicker.ButtonBase;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.pagecontent.image.PicturePage;

/**
 * The file browser of the main window (FileBrowser: FileBrowser2 with its folder links,
 * ThumbnailBrowser "Meine Bilder"): a folder reached through "Arbeitsplatz" and the folder links
 * shows its pictures as thumbnails, and a thumbnail dragged onto a picture placeholder of the page
 * (ThumbnailDragSourceListener → the canvas' DropHandler → PageInputHandler.dropFiles → "Bild
 * einfügen") puts the picture into it.
 */
public class FileBrowserTest {

    /** The thumbnails of the file browser (buttons that carry their file's "thumbinfo"). */
    private static List<ButtonBase> thumbnails() throws Exception {
        List<ButtonBase> found = new ArrayList<ButtonBase>();
        for (Control control : DesignWindow.controls(DesignWindow.shell())) {
            if (control instanceof ButtonBase && !control.isDisposed() && control.getData("thumbinfo") != null) {
                found.add((ButtonBase) control);
            }
        }
        return found;
    }

    /** A click on the folder link with the path (LinkSelectionListener → openPath). */
    private static void openLink(String path) throws Exception {
        for (Control control : DesignWindow.controls(DesignWindow.shell())) {
            if (control instanceof PLink && path.equals(control.getData("path"))) {
                control.notifyListeners(SWT.Selection, new Event());
                DesignWindow.idle();
                return;
            }
        }
        List<Object> paths = new ArrayList<Object>();
        for (Control control : DesignWindow.controls(DesignWindow.shell())) {
            if (control instanceof PLink) {
                paths.add(control.getData("path"));
            }
        }
        throw new AssertionError("no folder link " + path + " in " + paths);
    }

    @Test
    public void folderPicturesAreListedAndOneIsDroppedIntoAPlaceholder() throws Exception {
        File folder = Files.createTempDirectory("pictures").toFile().getCanonicalFile();
        File picture = new File("doc/images/pic.jpg");
        Files.copy(picture.toPath(), new File(folder, "a.jpg").toPath(), StandardCopyOption.REPLACE_EXISTING);
        Files.copy(picture.toPath(), new File(folder, "b.jpg").toPath(), StandardCopyOption.REPLACE_EXISTING);
        Files.write(new File(folder, "notes.txt").toPath(), "no picture".getBytes("UTF-8"));

        DesignWindow.openNewBook();
        Page page = DesignWindow.nextPage(2);
        assertTrue(StyleDropTest.dragOntoPage("layout:1pic"));
        PicturePage placeholder = (PicturePage) page.findByType(PicturePage.class).get(0);

        // "Arbeitsplatz" (the file system's root here), then the folder links down to the folder
        DesignWindow.press(DesignWindow.button("Arbeitsplatz"));
        String path = "/";
        for (String part : folder.getPath().substring(1).split("/")) {
            path = FileUtils.toDirectoryPath(path + part);
            openLink(path);
        }
        // the two pictures, not the text file
        assertTrue(MainWindowFixture.pumpUntil(() -> {
            try {
                return thumbnails().size() == 2;
            } catch (Exception e) {
                return false;
            }
        }, DesignWindow.WAIT));

        ButtonBase thumbnail = thumbnails().get(0);
        DragSourceEvent drag = DesignWindow.drag(thumbnail.imageLabel, FileTransfer.getInstance());
        assertTrue(drag.doit);
        String[] files = (String[]) drag.data;
        assertEquals(1, files.length);
        File dragged = new File(files[0]);
        assertEquals(folder, dragged.getParentFile());
        assertTrue(dragged.getName(), dragged.getName().endsWith(".jpg"));
        Point at = DesignWindow.pointOver(placeholder);
        assertNotNull(at);
        assertTrue(DesignWindow.dropFiles(at, files));
        DesignWindow.dragFinished(thumbnail.imageLabel, DND.DROP_COPY);
        assertTrue(MainWindowFixture.pumpUntil(() -> placeholder.hasSource(), DesignWindow.WAIT));
        assertTrue(placeholder.getContentHandler().getSource(),
                placeholder.getContentHandler().getSource().endsWith(dragged.getName()));
    }
}
