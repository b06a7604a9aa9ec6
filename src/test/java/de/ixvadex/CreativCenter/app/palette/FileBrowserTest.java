package de.ixvadex.CreativCenter.app.palette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.FileTransfer;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.Test;

import com.swtplus.widgets.PCombo;
import com.swtplus.widgets.PLink;

import de.ixvadex.CreativCenter.app.MainWindowFixture;
import de.ixvadex.CreativCenter.app.filebrowser.FileBrowser;
import de.ixvadex.basic.FileUtils;
import de.ixvadex.basic.colorpicker.ButtonBase;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.pagecontent.image.PicturePage;

/**
 * The file browser of the main window (FileBrowser: FolderBrowser with its folder links,
 * ThumbnailBrowser "Meine Bilder"): a folder reached through "Arbeitsplatz" and the folder links
 * shows its pictures as thumbnails (at each "Vorschaubilder" size), and a thumbnail dragged onto a
 * picture placeholder of the page (ThumbnailDragSourceListener → the canvas' DropHandler →
 * PageInputHandler.dropFiles → "Bild einfügen") puts the picture into it.
 */
public class FileBrowserTest {

    /** The thumbnails of the file browser (buttons that carry their file's "thumbinfo"). */
    private static List<ButtonBase> thumbnails() throws Exception {
        // Disposed buttons are skipped so that only live thumbnails are counted.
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
                // A selection event is sent straight to the link, in place of a real click; idle
                // lets the browser open the path before the next link is looked up.
                control.notifyListeners(SWT.Selection, new Event());
                DesignWindow.idle();
                return;
            }
        }
        // No link matched, so the failure message lists every folder link path that was shown.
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
        // Canonical, so it equals the dragged file's parent below even when the temp directory is
        // reached through a link.
        File folder = Files.createTempDirectory("pictures").toFile().getCanonicalFile();
        File picture = new File("doc/images/pic.jpg");
        Files.copy(picture.toPath(), new File(folder, "a.jpg").toPath(), StandardCopyOption.REPLACE_EXISTING);
        Files.copy(picture.toPath(), new File(folder, "b.jpg").toPath(), StandardCopyOption.REPLACE_EXISTING);
        // A file that is no picture, which must not get a thumbnail: exactly two are expected.
        Files.write(new File(folder, "notes.txt").toPath(), "no picture".getBytes("UTF-8"));

        DesignWindow.openNewBook();
        Page page = DesignWindow.nextPage(2);
        assertTrue(StyleDropTest.dragOntoPage("layout:1pic"));
        PicturePage placeholder = (PicturePage) page.findByType(PicturePage.class).get(0);

        // "Arbeitsplatz" (the file system's root here), then the folder links down to the folder
        DesignWindow.press(DesignWindow.button("Arbeitsplatz"));
        String path = "/";
        // The path is assumed to be absolute with '/' separators. substring(1) drops the leading
        // '/', so split gives no empty first part. Each link from below the root down to the
        // folder is opened in turn.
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
        // "Vorschaubilder" klein and groß: the thumbnails come back at that width
        Composite pane = (Composite) DesignWindow.field(DesignWindow.field(DesignWindow.field(DesignWindow.window(),
                "navigator"), "thumbnails"), "thumbPane");
        // The pane menu's last item holds a submenu of sizes; each size item carries its width as
        // the string "thumbWidth".
        for (MenuItem size : pane.getMenu().getItem(pane.getMenu().getItemCount() - 1).getMenu().getItems()) {
            size.notifyListeners(SWT.Selection, new Event());
            int width = Integer.parseInt((String) size.getData("thumbWidth"));
            assertTrue(size.getText(), MainWindowFixture.pumpUntil(() -> {
                try {
                    // Both thumbnails need an image of exactly that width and a label at least
                    // that wide.
                    return thumbnails().stream().filter(b -> b.getImage() != null
                            && b.getImage().getBounds().width == width && b.imageLabel.getSize().x >= width).count() == 2;
                } catch (Exception e) {
                    return false;
                }
            }, DesignWindow.WAIT));
        }

        ButtonBase thumbnail = thumbnails().get(0);
        DragSourceEvent drag = DesignWindow.drag(thumbnail.imageLabel, FileTransfer.getInstance());
        assertTrue(drag.doit);
        // FileTransfer data is an array of paths; a thumbnail drag carries only its own file.
        String[] files = (String[]) drag.data;
        assertEquals(1, files.length);
        File dragged = new File(files[0]);
        assertEquals(folder, dragged.getParentFile());
        assertTrue(dragged.getName(), dragged.getName().endsWith(".jpg"));
        Point at = DesignWindow.pointOver(placeholder);
        assertNotNull(at);
        assertTrue(DesignWindow.dropFiles(at, files));
        assertTrue(MainWindowFixture.pumpUntil(() -> placeholder.hasSource(), DesignWindow.WAIT));
        assertTrue(placeholder.getContentHandler().getSource(),
                placeholder.getContentHandler().getSource().endsWith(dragged.getName()));
        // the page's drop ends no drag at its source (no dragFinished): the next drag carries only its thumbnail
        files = (String[]) DesignWindow.drag(thumbnails().get(1).imageLabel, FileTransfer.getInstance()).data;
        assertEquals(1, files.length);
        assertFalse(files[0], files[0].equals(dragged.getPath()));
    }

    /**
     * "Suche in": a folder chosen in the drop-down (a click on its node, as the drop-down's tree
     * gets it) is shown, and "Eigene Dateien" afterwards shows the documents folder.
     */
    @Test
    public void folderChosenInSearchInThenEigeneDateien() throws Exception {
        // Created under user.home so "Eigene Dateien" has a folder to show; canonical so the path
        // comparisons below match.
        File documents = new File(System.getProperty("user.home"), "Eigene Dateien").getCanonicalFile();
        documents.mkdirs();
        Shell shell = DesignWindow.shell();
        DesignWindow.press(DesignWindow.button("Eigene Dateien"));
        PCombo combo = null;
        // If more than one PCombo is present, the last one found is used.
        for (Control control : DesignWindow.controls(shell)) {
            if (control instanceof PCombo) {
                combo = (PCombo) control;
            }
        }
        assertNotNull(combo);
        // the arrow opens the drop-down: the folder chain down to the documents folder
        for (Control child : combo.getChildren()) {
            if (child instanceof Button) {
                child.notifyListeners(SWT.Selection, new Event());
            }
        }
        // Gives the drop-down popup time to open before the shells are searched.
        MainWindowFixture.pump(300);
        Tree tree = null;
        for (Shell popup : shell.getShells()) {
            // The drop-down is the visible child shell whose only child is a Tree.
            if (popup.isVisible() && popup.getChildren().length == 1 && popup.getChildren()[0] instanceof Tree) {
                tree = (Tree) popup.getChildren()[0];
            }
        }
        assertNotNull("no drop-down", tree);
        // The selected node is the documents folder, so its parent node stands for the folder
        // above it.
        TreeItem parent = tree.getSelection()[0].getParentItem();
        assertEquals(FileUtils.toDirectoryPath(documents.getParent()), FileUtils.toDirectoryPath((String) parent.getData("path")));
        Rectangle at = parent.getBounds();
        // A left-button MouseUp at the middle of the node's bounds, the event by which the
        // drop-down's tree takes a choice.
        Event up = new Event();
        up.button = 1;
        up.x = at.x + at.width / 2;
        up.y = at.y + at.height / 2;
        tree.notifyListeners(SWT.MouseUp, up);
        DesignWindow.idle();
        assertEquals(FileUtils.toDirectoryPath(documents.getParent()), ((FileBrowser) DesignWindow.field(DesignWindow.window(), "navigator")).getPath());

        DesignWindow.press(DesignWindow.button("Eigene Dateien"));
        assertEquals(FileUtils.toDirectoryPath(documents.getPath()), ((FileBrowser) DesignWindow.field(DesignWindow.window(), "navigator")).getPath());
        // The drop-down's tree is not disposed by the later navigation.
        assertFalse(tree.isDisposed());
    }
}
