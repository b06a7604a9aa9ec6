package de.ixvadex.CreativCenter.app.editor;

import static de.ixvadex.CreativCenter.app.editor.EditorWindow.click;
import static de.ixvadex.CreativCenter.app.editor.EditorWindow.clickAnswering;
import static de.ixvadex.CreativCenter.app.editor.EditorWindow.fire;
import static de.ixvadex.CreativCenter.app.editor.EditorWindow.select;
import static de.ixvadex.CreativCenter.app.editor.EditorWindow.undo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MenuItem;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import de.ixvadex.ActionCodes;
import de.ixvadex.CreativCenter.app.DisplayManager;
import de.ixvadex.CreativCenter.app.MainWindowFixture;
import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.core.editor.navigation.PageMoveHandler;
import de.ixvadex.CreativCenter.app.editor.clipboard.actions.ImportImagesAction;
import de.ixvadex.CreativCenter.app.editor.clipboard.actions.InsertImageAction;
import de.ixvadex.CreativCenter.app.editor.menu.context.placeholder.options.image.SwapContentOption;
import de.ixvadex.CreativCenter.app.placeholder.actions.ImageEditorOpenAction;
import de.ixvadex.book.DocumentDelegate;
import de.ixvadex.doc.Book;
import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.document.model.ops.PageAssignListener;

/**
 * The editing jobs on a book opened in the main window behind the key check (MainWindowFixture), on
 * the program's services and their history. Entries the window's menu bar holds are clicked there
 * (Bearbeiten: Seiten, Anordnung, Drehen, Einpassen, Bild kopieren / einfügen, Rückgängig; Ansicht:
 * Seite vor). Entries of the canvas, the toolbox, the file browser and the thumbnail strip are built
 * on the services as those build them and fired with the keys their handlers send. Each edit is
 * taken back with "Bearbeiten / Rückgängig".
 */
public class PageEditingTest {

    private AppServices services;

    private Book book;

    @Before
    public void openBook() throws Exception {
        services = EditorWindow.services();
        EditorWindow.recordErrors();
        book = EditorWindow.openNewBook();
    }

    /** No job may end in the program's error report. */
    @After
    public void noErrorReports() {
        MainWindowFixture.pump(300);
        assertTrue(String.join("\n", EditorWindow.errors), EditorWindow.errors.isEmpty());
    }

    // ------------------------------------------------------------ pages (PagesMenu, thumbnails)

    private static String ids(Book book) {
        StringBuilder ids = new StringBuilder();
        for (Object page : book.getContent().getPages()) {
            ids.append(((Page) page).getId()).append(' ');
        }
        return ids.toString();
    }

    /**
     * "Bearbeiten / Seiten / Seiten +" (AddPagesMenuItem) asks the page-count warning first
     * (answered "OK"), then adds one step of the cover's page interval.
     */
    private void addPages() throws Exception {
        clickAnswering(SWT.getMessage("SWT_OK"), "&Bearbeiten", "&Seiten", "Seiten +");
    }

    @Test
    public void pagesAreAddedAndTheAddIsUndone() throws Exception {
        assertEquals(24, book.getPageCount());
        String before = ids(book);
        addPages();
        assertEquals(28, book.getPageCount());
        assertEquals(16, book.getContent().getPageCount());
        // the new double pages get the book's default layout, one picture placeholder a side
        assertEquals(2, book.getContent().getPage(14).getFrames().size());
        undo();
        assertEquals(24, book.getPageCount());
        assertEquals(before, ids(book));
    }

    @Test
    public void pagesAreDeletedAndTheDeleteIsUndone() throws Exception {
        // "Seiten -" (DeletePagesMenuItem): 24 pages is the cover's least, nothing to delete.
        MenuItem delete = EditorWindow.shownMenuItem("&Bearbeiten", "&Seiten", "Seiten -");
        assertNotNull(delete);
        assertFalse(delete.getEnabled());
        addPages();
        String added = ids(book);
        clickAnswering(SWT.getMessage("SWT_OK"), "&Bearbeiten", "&Seiten", "Seiten -");
        assertEquals(24, book.getPageCount());
        undo();
        assertEquals(28, book.getPageCount());
        assertEquals(added, ids(book));
    }

    @Test
    public void aPageIsMovedByItsThumbnailAndTheMoveIsUndone() throws Exception {
        String before = ids(book);
        Page second = book.getContent().getPage(2);
        HashMap params = new HashMap();
        params.put("pfr", 2);
        params.put("pto", 5);
        // As ThumbnailDropListener fires it: the page goes in front of page 5.
        assertEquals(ActionCodes.ACTION_PERFORMED, fire(new PageMoveHandler(services).getAction(), params));
        assertSame(second, book.getContent().getPage(4));
        assertFalse(before.equals(ids(book)));
        undo();
        assertEquals(before, ids(book));
    }

    @Test
    public void anUndoneMoveToTheFrontIsRedoneAndUndoneAgain() throws Exception {
        String before = ids(book);
        HashMap params = new HashMap();
        params.put("pfr", 5);
        params.put("pto", 2);
        assertEquals(ActionCodes.ACTION_PERFORMED, fire(new PageMoveHandler(services).getAction(), params));
        String moved = ids(book);
        undo();
        // The history's redo performs the move again; the second undo takes it back again.
        services.getOwner().redo();
        assertTrue(MainWindowFixture.pumpUntil(() -> !services.getOwner().isBusy(), EditorWindow.WAIT));
        assertEquals(moved, ids(book));
        undo();
        assertEquals(before, ids(book));
    }

    // ------------------------------------------------------------ placeholders (SelectionMenu, ContextMenu, ArrangeMenu)

    /**
     * The toolbox's "Bildplatzhalter +" (ImageEditorOpenAction, as ToolPanelHandlers builds it; the
     * edit menu shows the entry only while a placeholder is selected) on the current page; the new
     * placeholder is the selected one.
     */
    private PicturePage addPicturePlaceholder(Page page) throws Exception {
        int frames = page.getFrames().size();
        assertEquals(ActionCodes.ACTION_PERFORMED, fire(new ImageEditorOpenAction(services).getValue()));
        assertEquals(frames + 1, page.getFrames().size());
        PicturePage added = (PicturePage) page.getFrames().get(frames);
        assertSame(added, services.getSelectedItem());
        return added;
    }

    /** A double page of the book made the current page with the view menu's "Seite vor". */
    private Page doublePage() throws Exception {
        Page page = EditorWindow.nextPage(2);
        assertSame(book.getContent().getPage(2), page);
        assertTrue(page.getFrames().isEmpty());
        return page;
    }

    @Test
    public void aPicturePlaceholderIsAddedAndTheAddIsUndone() throws Exception {
        Page page = doublePage();
        PicturePage added = addPicturePlaceholder(page);
        assertSame(page, added.getParentPage());
        undo();
        assertTrue(page.getFrames().isEmpty());
    }

    @Test
    public void placeholdersAreRestackedToFrontAndBackAndUndone() throws Exception {
        Page page = doublePage();
        PicturePage first = addPicturePlaceholder(page);
        PicturePage second = addPicturePlaceholder(page);
        List frames = page.getFrames();
        assertEquals(0, frames.indexOf(first));

        // "Anordnung / Vordergrund" (DuplicatePlaceholderAction) on the first placeholder.
        select(first);
        click("&Bearbeiten", "&Anordnung", "Vordergrund");
        assertEquals(1, page.getFrames().indexOf(first));
        assertEquals(0, page.getFrames().indexOf(second));
        undo();
        assertEquals(0, page.getFrames().indexOf(first));

        // "Anordnung / Hintergrund" (SendToBackgroundAction) on the second.
        select(second);
        click("&Bearbeiten", "&Anordnung", "Hintergrund");
        assertEquals(0, page.getFrames().indexOf(second));
        undo();
        assertEquals(1, page.getFrames().indexOf(second));
    }

    @Test
    public void aPlaceholderIsDuplicatedAndTheDuplicateIsUndone() throws Exception {
        Page page = doublePage();
        PicturePage original = addPicturePlaceholder(page);
        // "Platzhalter duplizieren" (PlaceholderDuplicateAction)
        click("&Bearbeiten", "Platzhalter duplizieren");
        assertEquals(2, page.getFrames().size());
        PicturePage copy = (PicturePage) page.getFrames().get(1);
        assertTrue(copy != original);
        assertEquals(original.getX() + 100.0, copy.getX(), 0.001);
        undo();
        assertEquals(1, page.getFrames().size());
        assertSame(original, page.getFrames().get(0));
    }

    @Test
    public void aPlaceholderIsDeletedAndTheDeleteIsUndone() throws Exception {
        Page page = doublePage();
        PicturePage placeholder = addPicturePlaceholder(page);
        // "Platzhalter löschen" (PlaceholderEditAction)
        click("&Bearbeiten", "Platzhalter löschen");
        assertTrue(page.getFrames().isEmpty());
        undo();
        assertEquals(1, page.getFrames().size());
        assertSame(placeholder, page.getFrames().get(0));
    }

    @Test
    public void aTextPlaceholderIsDeletedAndTheDeleteIsUndone() throws Exception {
        Page page = doublePage();
        // "Textplatzhalter +" (ImageEditorCommand): a text placeholder is not locked.
        click("&Bearbeiten", "Textplatzhalter +");
        TextPlaceholder placeholder = (TextPlaceholder) page.getFrames().get(0);
        click("&Bearbeiten", "Platzhalter löschen");
        assertTrue(page.getFrames().isEmpty());
        undo();
        assertSame(placeholder, page.getFrames().get(0));
        // A new action drops the undone delete; the placeholder it brought back keeps its page.
        click("&Bearbeiten", "Textplatzhalter +");
        assertSame(page, placeholder.getParentPage());
    }

    @Test
    public void aPlaceholdersContentIsClearedAndTheClearIsUndone() throws Exception {
        Page page = doublePage();
        PicturePage placeholder = addPicturePlaceholder(page);
        String picture = pictures(1)[0];
        insertPicture(placeholder, picture);
        // "Inhalt löschen" (ClearContentAction)
        click("&Bearbeiten", "Inhalt löschen");
        assertEquals(1, page.getFrames().size());
        assertFalse(placeholder.hasSource());
        undo();
        assertTrue(placeholder.hasSource());
        assertEquals(picture, placeholder.getContentHandler().getSource());
    }

    /**
     * "Datei / Buch schließen" (answered "Nein") takes what was done in the book with it: the edit
     * menu then offers no "Rückgängig", nor anything for the closed book's placeholder.
     */
    @Test
    public void closingTheBookLeavesNothingToUndo() throws Exception {
        addPicturePlaceholder(doublePage());
        clickAnswering(EditorWindow.no(), "&Datei", "Buch schließen");
        assertTrue(MainWindowFixture.pumpUntil(() -> services.getBook() == null, EditorWindow.WAIT));
        assertFalse(EditorWindow.history().canUndo());
        MainWindowFixture.pump(300);
        assertNull(EditorWindow.menuTree(), EditorWindow.menuItem("&Bearbeiten", "Rückgängig"));
        assertNull(EditorWindow.menuTree(), EditorWindow.menuItem("&Bearbeiten", "Platzhalter löschen"));
    }

    // ------------------------------------------------------------ pictures

    /** Small blank pictures, a JPEG and a PNG by turns, in a fresh folder. */
    private static String[] pictures(int n) throws Exception {
        File folder = Files.createTempDirectory("pictures").toFile();
        String[] files = new String[n];
        for (int i = 0; i < n; i++) {
            String type = i % 2 == 0 ? "jpg" : "png";
            BufferedImage image = new BufferedImage(64 + 16 * i, 48, BufferedImage.TYPE_INT_RGB);
            File file = new File(folder, "picture" + i + "." + type);
            assertTrue(ImageIO.write(image, type, file));
            files[i] = file.getAbsolutePath();
        }
        return files;
    }

    /** A file dropped onto the placeholder: the canvas' "Bild einfügen" entry with "fn" and "ph". */
    private void insertPicture(PicturePage placeholder, String file) throws Exception {
        HashMap params = new HashMap();
        params.put("fn", file);
        params.put("ph", placeholder);
        assertEquals(ActionCodes.ACTION_PERFORMED, fire(new InsertImageAction(services).getValue(), params));
        assertTrue(placeholder.hasSource());
        assertEquals(file, placeholder.getContentHandler().getSource());
        select(placeholder);
    }

    /**
     * A file that can't be loaded (a .jpg of random bytes), dropped onto a placeholder with a
     * picture, is refused with the error box, and the placeholder keeps its picture, also in the
     * saved book.
     */
    @Test
    public void aRefusedPictureLeavesThePlaceholdersPicture() throws Exception {
        PicturePage placeholder = addPicturePlaceholder(doublePage());
        String picture = pictures(1)[0];
        insertPicture(placeholder, picture);
        File broken = new File(new File(picture).getParentFile(), "broken.jpg");
        byte[] bytes = new byte[4096];
        new java.util.Random(34).nextBytes(bytes);
        Files.write(broken.toPath(), bytes);
        HashMap params = new HashMap();
        params.put("fn", broken.getPath());
        params.put("ph", placeholder);
        boolean[] answered = new boolean[1];
        Runnable answer = EditorWindow.answerBox(SWT.getMessage("SWT_OK"), answered);
        try {
            assertEquals(ActionCodes.ACTION_ERROR, fire(new InsertImageAction(services).getValue(), params));
        } finally {
            DisplayManager.getDisplay().timerExec(-1, answer);
        }
        assertTrue("no error box", answered[0]);
        assertTrue(placeholder.hasSource());
        assertEquals(picture, placeholder.getContentHandler().getSource());
        services.saveBook();
        String saved = new String(Files.readAllBytes(new File(book.getFullName()).toPath()), "UTF-8");
        assertTrue(saved, saved.contains("src=\"" + picture + "\""));
    }

    @Test
    public void twoPicturesAreImportedIntoTheEmptyPlaceholdersAndTheImportIsUndone() throws Exception {
        Page page = doublePage();
        PicturePage first = addPicturePlaceholder(page);
        PicturePage second = addPicturePlaceholder(page);
        String[] files = pictures(2);
        HashMap params = new HashMap();
        params.put("fns", files);
        params.put("pag", page);
        // "Bilder importieren", as the canvas fires it for files dropped on the page and "Meine
        // Bilder" for "Markierte Einfügen"; the filled page is announced, so the page strip redraws it.
        List<Page> assigned = new CopyOnWriteArrayList<Page>();
        PageAssignListener strip = assigned::add;
        services.addPageAssignListener(strip);
        try {
            assertEquals(ActionCodes.ACTION_PERFORMED, fire(new ImportImagesAction(services).getValue(), params));
        } finally {
            services.removePageAssignListener(strip);
        }
        assertTrue(assigned.contains(page));
        assertEquals(files[0], first.getContentHandler().getSource());
        assertEquals(files[1], second.getContentHandler().getSource());
        assertTrue(first.getContentHandler().isReady() && second.getContentHandler().isReady());
        undo();
        assertFalse(first.hasSource());
        assertFalse(second.hasSource());
    }

    /** The picture entries of ImageMenu, PictureMenu and ToolPanel work on this delegate. */
    private DocumentDelegate pictureDelegate() {
        return (DocumentDelegate) services.findComponent(PicturePage.class);
    }

    @Test
    public void aPictureIsRotatedLeftRightAndResetAndUndone() throws Exception {
        Page page = doublePage();
        PicturePage placeholder = addPicturePlaceholder(page);
        insertPicture(placeholder, pictures(1)[0]);
        DocumentDelegate delegate = pictureDelegate();
        assertSame(placeholder, delegate.getFileInfo());

        // ImageMenu "Drehen": RotateLeft90Action, RotateRight90Action, ResetRotationAction.
        click("&Bearbeiten", "&Drehen", "90° links");
        assertEquals(90, placeholder.getContentHandler().getHue());
        undo();
        assertEquals(0, placeholder.getContentHandler().getHue());

        click("&Bearbeiten", "&Drehen", "90° rechts");
        assertEquals(270, placeholder.getContentHandler().getHue());
        click("&Bearbeiten", "&Drehen", "rücksetzen");
        assertEquals(0, placeholder.getContentHandler().getHue());
        undo();
        assertEquals(270, placeholder.getContentHandler().getHue());
    }

    @Test
    public void aPictureIsFittedAndTheFitIsUndone() throws Exception {
        Page page = doublePage();
        PicturePage placeholder = addPicturePlaceholder(page);
        insertPicture(placeholder, pictures(1)[0]);
        assertFalse(placeholder.getContentHandler().isFitIn());
        // "Einpassen" (FitImageAction, PictureMenu)
        click("&Bearbeiten", "Einpassen");
        assertTrue(placeholder.getContentHandler().isFitIn());
        undo();
        assertFalse(placeholder.getContentHandler().isFitIn());
    }

    @Test
    public void twoPicturesAreSwappedAndTheSwapIsUndone() throws Exception {
        Page page = doublePage();
        PicturePage first = addPicturePlaceholder(page);
        PicturePage second = addPicturePlaceholder(page);
        String[] files = pictures(2);
        insertPicture(first, files[0]);
        insertPicture(second, files[1]);
        HashMap params = new HashMap();
        params.put("pfr", first);
        params.put("pto", second);
        // "Inhalte tauschen", as the canvas fires it when one picture is dropped on another.
        assertEquals(ActionCodes.ACTION_PERFORMED, fire(new SwapContentOption(services).getValue(), params));
        assertEquals(files[1], first.getContentHandler().getSource());
        assertEquals(files[0], second.getContentHandler().getSource());
        undo();
        assertEquals(files[0], first.getContentHandler().getSource());
        assertEquals(files[1], second.getContentHandler().getSource());
    }

    @Test
    public void aPictureIsCopiedAndPastedIntoAnotherPlaceholderAndThePasteIsUndone() throws Exception {
        Page page = doublePage();
        PicturePage source = addPicturePlaceholder(page);
        PicturePage target = addPicturePlaceholder(page);
        String file = pictures(1)[0];
        insertPicture(source, file);

        // "Bild kopieren" (CopyImageAction, PageMenu) puts the file on the SWT clipboard of DisplayManager.
        click("&Bearbeiten", "Bild kopieren");
        String[] copied = (String[]) de.ixvadex.CreativCenter.app.DisplayManager.getClipboard()
                .getContents(org.eclipse.swt.dnd.FileTransfer.getInstance());
        assertNotNull(copied);
        assertEquals(file, copied[0]);

        // "Bild einfügen" (PasteImageAction, PageMenu) into the other, empty placeholder.
        select(target);
        assertFalse(target.hasSource());
        click("&Bearbeiten", "Bild einfügen");
        assertTrue(target.hasSource());
        assertEquals(file, target.getContentHandler().getSource());
        assertEquals(file, source.getContentHandler().getSource());
        undo();
        assertFalse(target.hasSource());
    }
}
