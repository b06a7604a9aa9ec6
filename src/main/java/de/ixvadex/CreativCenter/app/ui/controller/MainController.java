/*
 * Central UI controller, reached through getInstance, which returns the one instance held by
 * AppHolder. Mode, raster and zoom state lives in the shared UiSettings object; each setter writes
 * to it and then runs every registered UI listener action, so that dependent actions such as
 * EditAction, HelpAction and PreviewAction can re-check isModified. Placeholder editors are kept
 * in activeEditor and announced to visibility listeners, and closeEditor and closeDocument close
 * them again. The other methods show SWT file dialogs, message boxes and assistants, or run
 * feature-registry commands.
 */
package de.ixvadex.CreativCenter.app.ui.controller;

import de.ixvadex.ActionCodes;
import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.AppProperties;
import de.ixvadex.CreativCenter.app.DisplayManager;
import de.ixvadex.CreativCenter.app.feature.FeatureRegistry;
import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.core.MainApplication;
import de.ixvadex.CreativCenter.app.update.UpdatePanel;
import de.ixvadex.CreativCenter.app.ui.AppController;
import de.ixvadex.CreativCenter.app.view.ToolWindow;
import de.ixvadex.CreativCenter.app.view.editor.image.ChangeNotifier;
import de.ixvadex.CreativCenter.app.view.editor.image.CropEditorWindow;
import de.ixvadex.CreativCenter.app.view.editor.image.CropSession;
import de.ixvadex.CreativCenter.app.redeye.RedEyeController;
import de.ixvadex.CreativCenter.app.redeye.RedEyeWindow;
import de.ixvadex.CreativCenter.app.editor.ui.EditorWindow;
import de.ixvadex.CreativCenter.app.editor.ui.RtfEditorView;
import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.FileUtils;
import de.ixvadex.basic.ui.FileSaveDialog;
import de.ixvadex.basic.ui.SwtUtil;
import de.ixvadex.settings.PathSettings;
import de.ixvadex.doc.UiSettings;
import de.ixvadex.doc.model.page.content.Placeholder;
import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;
import de.ixvadex.action.history.ThreadedActionHistory;
import de.ixvadex.framework.mvc.controller.AbstractController;
import de.ixvadex.context.ContextHolder;
import de.ixvadex.rtf.swing.text.rtf.UserStyleEditor;
import de.ixvadex.ui.MessageBoxes;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Controller to notify about editor changes and to control ui.
 */
public class MainController extends AbstractController implements ContrastFilter {

    /**
     * Path settings read once when the class loads; the open and save dialogs take their product
     * name, extensions and filter name from here.
     */
    private static PathSettings settings = ((AppComponents.getInstance().getCoreComponent()));

    /**
     * Shared UI settings; every mode, raster and zoom change is written here, and mode 47 is the
     * value isModified treats as modified.
     */
    private UiSettings document = UiSettings.getInstance();

    /**
     * Supplies the book version that askSaveChanges puts into its message.
     */
    private final AppServices bookState = MainApplication.notifyItems();

    /**
     * Application controller that shows assistants and, in closeDocument, is asked to ensure it is
     * started.
     */
    private final AppController service = AppController.getInstance();

    /**
     * Actions run in insertion order by notifyUIListeners; addUIListener rejects null but keeps
     * duplicates, and each copy runs.
     */
    private final ArrayList uiListeners = new ArrayList();

    /**
     * Editor window last opened by openPlaceholder, or null; closeEditor calls its onClose and
     * clears it.
     */
    private ToolWindow activeEditor;

    /**
     * Listeners that are told true when an assistant or editor opens and false from closeEditor.
     */
    private ArrayList visibilityListeners = new ArrayList();

    /**
     * Package-private so that instances come from AppHolder; the base controller receives
     * MainApplication.notifyItems().
     */
    MainController() {
        super(MainApplication.notifyItems());
    }

    /**
     * Shows the restart hint before anything else, then launches the templateURL user property
     * with the system program. A missing property is only logged, a false launch result is logged
     * and any exception is printed, so no failure reaches the caller.
     */
    public final void openTemplates() {

        String url = AppProperties.getUserProperties().getProperty("templateURL");

        String title = "Hinweis";

        String msg = "Nach der Installation der Vorlagen ins Programmverzeichnis\r\n"
                + "m\u00fcssen Sie CreativCenter 2.0 neu starten.";
        MessageBoxes.showMessageBox(msg, title, SWT.ICON_INFORMATION);

        if (null == url) {

            DebugLog.logObject("no url", this);
            return;
        }

        try {
            if (!Program.launch(url)) {
                DebugLog.log("nolau " + url, 2, MainController.class);
            }
        } catch (Exception ie) {
            ie.printStackTrace();
        }

    }

    /**
     * true sets mode 47; false calls restoreUiMode. Listeners are notified in both cases so that
     * actions depending on isModified are checked again.
     */
    public final void setModified(boolean b) {
        if (b) document.setUiMode(47);
        else document.restoreUiMode();

        notifyUIListeners();
    }

    /**
     * True only while the mode is exactly 47, for example after setModified(true); setExpertMode
     * replaces it with 46 or 45, and both of these read as unmodified.
     */
    public final boolean isModified() {

        return document.getUiMode() == 47;
    }

    public final void setShowRaster(boolean b) {

        this.document.setShowRaster(b);
        notifyUIListeners();
    }

    /**
     * Writes mode 46 for true and 45 for false, which overwrites any mode 47 set by setModified,
     * then notifies listeners.
     */
    public final void setExpertMode(boolean b) {
        if (b) {
            this.document.setUiMode(46);
        } else {
            this.document.setUiMode(45);
        }

        notifyUIListeners();
    }

    public final void setZoomMode(int pages) {

        this.document.setCanvasZoomMode(70);
        notifyUIListeners();
    }

    public final void setZoom(int cover) {

        this.document.setCanvasZoom(cover);
        notifyUIListeners();
    }

    /**
     * Shared path used by openEdit, openUpdate, openPreview and openHelp: the application
     * controller opens the assistant for the given class, then visibility listeners are told true.
     */
    private void showAssistant(Class dialogClass) {

        service.showAssistant(dialogClass);

        notifyVisibility(true);
    }

    public final void openEdit() {
        showAssistant(de.ixvadex.CreativCenter.app.order.wizard.OrderCheckPage.class);
    }

    public final void openUpdate() {

        showAssistant(de.ixvadex.CreativCenter.app.book.setup.BookSelectionPage.class);
    }

    public final void openPreview() {

        showAssistant(de.ixvadex.CreativCenter.app.wizard.SettingsWizardPage.class);
    }

    /**
     * @param  uri The file to open or null.
     */
    public final void openBook(String uri) {

        // With a null uri the user picks an order file first; cancelling that dialog yields null
        // and the method returns without doing anything.
        if (null == uri) {
            uri = chooseOrderFile();
        }

        if (null == uri) return;

        // The normalized path is passed to registry feature 2 under the key "of".
        String fileUri = FileUtils.normalizePath(uri);

        Hashtable tokens = new Hashtable();
        tokens.put("of", fileUri);

        ActionCodes result = FeatureRegistry.execute(2, tokens);

        if (ActionCodes.ACTION_PERFORMED != result) {
            return;
        }
    }

    /**
     * Opens a modal SWT open dialog on the top shell, starting in the defaultBookPath folder. For
     * order extension x the filter is "*.x", labelled "<product>-Bestelldateien (*.x)". Returns
     * the chosen path, or null on cancel.
     */
    public final String chooseOrderFile() {
        Shell active = SwtUtil.getTopShell();

        FileDialog fd = new FileDialog(active, SWT.OPEN);

        Properties sysProps = AppProperties.getSystemProperties();

        fd.setFilterPath(FileUtils.toDirectoryPath(sysProps.getProperty("defaultBookPath")));

        PathSettings pathSettings = settings;

        String[] names = { pathSettings.getProductName() + "-Bestelldateien (*" + "." + pathSettings.getOrderExtension() + ")" };
        fd.setFilterNames(names);

        fd.setFilterExtensions(new String[] { "*." + settings.getOrderExtension() });

        String selection = fd.open();

        return selection;
    }

    /**
     * Works like chooseOrderFile, but filters on the book extension and the filter name from
     * settings.
     */
    public final String chooseBookFile() {

        Properties sysProps = AppProperties.getSystemProperties();

        Shell active = SwtUtil.getTopShell();

        FileDialog fd = new FileDialog(active, SWT.OPEN);

        fd.setFilterPath(FileUtils.toDirectoryPath(sysProps.getProperty("defaultBookPath")));

        fd.setFilterNames(new String[] { settings.getFileFilterName() });

        fd.setFilterExtensions(new String[] { "*." + settings.getExtension() });

        String selection = fd.open();

        return selection;
    }

    /**
     * Runs registry feature 1 with no tokens; ReloadAction reaches this through its document
     * field.
     */
    public final void runUpdate() {

        FeatureRegistry.execute(1, null);

    }

    /**
     * Shows the UpdatePanel assistant; CloseAction calls this.
     */
    public final void openHelp() {
        showAssistant(UpdatePanel.class);
    }

    /**
     * Add a listener to observe ui changes to this controller.
     */
    public final void addUIListener(Action l) {
        // Null is dropped here, so notifyUIListeners never meets a null entry.
        if (null == l) return;
        this.uiListeners.add(l);
    }

    /**
     * Notifies all listeners about ui changes.
     */
    public final void notifyUIListeners() {

        // Listeners run one after another on the caller's thread. A listener must not add or
        // remove UI listeners inside execute, because the ArrayList iterator would then throw
        // ConcurrentModificationException.
        Iterator i = uiListeners.iterator();

        while (i.hasNext()) {
            final Action l = (Action) i.next();
            l.execute();
        }
    }

    /**
     * Remove a listener from UI changes.
     */
    public final void removeUIListener(Action l) {
        // Removes the first equal entry only, so a listener added twice remains registered once.
        this.uiListeners.remove(l);
    }

    public final void openPlaceholder(Placeholder p) {

        // Hidden placeholders only get an info box and open no editor.
        if (null == p) return;

        if (p.isHidden()) {
            ContextHolder.getMessageBoxes().showInfo("Platzhalter kann nicht bearbeitet werden",
                    "Hinweis");
            return;
        }

        // Only picture and text placeholders open an editor; any other type leaves activeEditor
        // and the visibility listeners untouched.
        if (PicturePage.class.isInstance(p)) {
            if (!((PicturePage) p).hasSource()) {
                ContextHolder.getMessageBoxes().showInfo("Bitte erst Bild in Platzhalter einfügen",
                        "Hinweis");
                return;
            }
            // A picture with a source gets a crop session with its own history, and the crop
            // window becomes the active editor.
            CropSession editor = new CropSession(new ThreadedActionHistory(0), (PicturePage) p);
            activeEditor = new CropEditorWindow(editor);
            notifyVisibility(true);
        } else if (TextPlaceholder.class.isInstance(p)) {
            System.out.println("mpht before");

            // A text placeholder gets an RTF editor view with its own history; the prints around
            // it and the style model text go to stdout only.
            RtfEditorView v = new RtfEditorView(new ThreadedActionHistory(0), (TextPlaceholder) p);
            System.out.println("mpht after");
            UserStyleEditor model = v.getStyleModel();
            System.out.println("create rtfeditor " + model.getText() + " " + model);

            this.activeEditor = new EditorWindow(v);
            notifyVisibility(true);

        }

    }

    /**
     * Unlike openPlaceholder, this does not store the window in activeEditor or notify visibility
     * listeners.
     */
    public final void openPictureEditor(PicturePage picture, ChangeNotifier library) {

        if (null == picture) return;

        if (!picture.hasSource()) {
            ContextHolder.getMessageBoxes()
                    .showInfo("Bitte erst Bild in Platzhalter einfügen", "Hinweis");

            return;
        }

        // Every call builds a new controller and history, bound to the given change notifier and
        // to the picture's content handler.
        RedEyeController controller = new RedEyeController(new ThreadedActionHistory(0), library);
        controller.setDocument(picture.getContentHandler());

        RedEyeWindow rew = new RedEyeWindow(controller);

        // The handle is set as the current target, so the window can later be closed and disposed
        // on the display thread through it.
        controller.getTargetHolder().setCurrent(new RedEyeWindowHandle(this, rew));

        rew.open(picture);

    }

    /**
     * With an existing book the box offers Yes, No and Cancel, otherwise OK and Cancel. The book
     * version from bookState is placed in the text, and the method returns whatever the message
     * box reports.
     */
    public final int askSaveChanges(boolean existsBook) {

        String title = bookState.getBookVersion();

        int flags = 0;

        if (existsBook)
            flags = SWT.YES | SWT.NO | SWT.CANCEL;
        else flags = SWT.OK | SWT.CANCEL;

        String msg = "Das Buch " + title + " wurde geändert. Sollen die Änderungen jetzt gespeichert werden?";

        int result = MessageBoxes.showMessageBoxText(msg, "CreativCenter 2.0", flags);

        return result;
    }

    /**
     * Warning box with OK and Cancel about pages that may be deleted and a price change; the
     * message box result is returned unchanged.
     */
    public final int askPageCountChange() {

        String title = "CreativCenter 2.0";
        int flags = SWT.OK | SWT.CANCEL;

        String msg = "Wenn Sie die Seitenanzahl verändern, werden möglicherweise\r\n"
                + "einige Buchseiten gelöscht. Der Preis des Buches kann sich dadurch ändern. \r\n"
                + "Möchten Sie fortfahren?";

        int result = MessageBoxes.showMessageBoxText(msg, title, flags);

        return result;
    }

    /**
     * Same OK and Cancel pattern as askPageCountChange, warning that the cover design is lost and
     * that the step cannot be undone.
     */
    public final int askCoverChange() {

        String title = "CreativCenter 2.0";
        int flags = SWT.OK | SWT.CANCEL;

        String msg = "Wenn Sie den Umschlag ändern, geht Ihre Umschlaggestaltung\r\n"
                + "verloren. Je nach gewähltem Einband werden gegebenfalls\r\n"
                + "einige Seiten am Ende des Buches gelöscht.\r\n"
                + "Der Preis des Buches kann sich dadurch ändern. Dieser\r\n"
                + "Schritt kann nicht rückgängig gemacht werden.\r\n" + "Möchten Sie fortfahren?";

        int result = MessageBoxes.showMessageBoxText(msg, title, flags);

        return result;
    }

    /**
     * Cleanup ui and resources
     */
    public final void closeDocument() {

        // Closing the editor first means visibility listeners hear false before the application
        // controller is asked to ensure it is started.
        closeEditor();

        service.ensureStarted();
    }

    /**
     * Holder pattern: the JVM creates the instance when AppHolder is first used, and class
     * initialization runs only once even when several threads call this.
     */
    public static MainController getInstance() {
        return AppHolder.instance;
    }

    /**
     * Displays a save file dialog. The file types come from the configured settings.
     */
    public final String chooseSaveFile() {

        // The dialog is parented to the display's active shell and starts in the defaultBookPath
        // folder; returns whatever selectSaveFile returns.
        Properties sysProps = AppProperties.getSystemProperties();

        FileSaveDialog dialog = new FileSaveDialog(DisplayManager.getDisplay().getActiveShell());

        String extension = settings.getExtension();

        // For extension x the filter is ".x", with no leading asterisk.
        dialog.setFilterExtensions(new String[] { "." + extension });
        dialog.setFilterNames(new String[] { settings.getFileFilterName() });
        dialog.setFilterPath(FileUtils.toDirectoryPath(sysProps.getProperty("defaultBookPath")));

        String saveFile = dialog.selectSaveFile();

        return saveFile;
    }

    /**
     * Raw UI mode, for example 47 while modified and 46 or 45 after setExpertMode.
     */
    public final int getDocumentState() {

        return document.getUiMode();
    }

    public final boolean isDocumentReady() {

        return document.isMode46();
    }

    /**
     * Visibility listeners get false even when no editor was open, so callers can call this
     * without checking first.
     */
    public final void closeEditor() {
        if (null != activeEditor) {
            activeEditor.onClose();
            activeEditor = null;
        }
        notifyVisibility(false);
    }

    public final void addVisibilityListener(VisibilityListener l) {
        this.visibilityListeners.add(l);
    }

    public final void removeVisibilityListener(VisibilityListener l) {
        visibilityListeners.remove(l);

    }

    /**
     * Notifies all listeners about visibility changes.
     */
    public final void notifyVisibility(boolean visible) {

        // Runs synchronously in registration order, and the same rule as in notifyUIListeners
        // applies: listeners must not change the list while being called.
        Iterator i = visibilityListeners.iterator();
        while (i.hasNext()) {
            final VisibilityListener l = (VisibilityListener) i.next();
            l.onVisibilityChanged(visible);
        }
    }

}
