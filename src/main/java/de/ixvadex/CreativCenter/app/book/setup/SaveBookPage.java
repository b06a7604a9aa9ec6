/*
 * Last wizard page of the book setup, working on the DefaultEditorContext that BookSelectionPage
 * stored under modelTemp. applyTitle stacks layout and background style choosers, text-format
 * controls for the model's text pane, and a save area. The save area has a name field, a read-only
 * folder field and a browse button. Saving happens in isFirst, which checks the name and target
 * file and then fires the LoadBookMenu action with name, folder and book settings. chooseSavePath
 * fills both fields and remembers the folder under defaultBookPath.
 */
package de.ixvadex.CreativCenter.app.book.setup;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.Fonts;
import de.ixvadex.CreativCenter.app.core.MainApplication;
import de.ixvadex.CreativCenter.app.ui.controller.MainController;
import de.ixvadex.CreativCenter.app.gui.book.LoadBookMenu;
import de.ixvadex.CreativCenter.app.wizard.DialogBase;
import de.ixvadex.CreativCenter.app.wizard.WizardDialog;
import de.ixvadex.app.DefaultEditorContext;
import de.ixvadex.basic.FileUtils;
import de.ixvadex.doc.product.ProductSettings;
import de.ixvadex.event.dispatch.Pipeline;
import de.ixvadex.ui.control.ControlNode;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.rtf.FontCatalog;
import de.ixvadex.ui.MessageBoxes;
import de.ixvadex.layout.EmptyLayoutBuilder;
import de.ixvadex.layout.RowLayoutFactory;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class SaveBookPage extends DialogBase {
    static {
        // The static initializer calls these getters once when the class loads and discards their
        // results, so any setup inside them runs before the first page is built.
        AppComponents.getInstance().getCoreComponent();
        FontCatalog.getFontSizes();
        FontCatalog.getFontFamilies();
    }

    // -- Fields --
    private final Composite formatPanel = new Composite(getContent(), SWT.NONE);
    private final Composite savePanel = new Composite(getContent(), SWT.NONE);
    /**
     * These fields are not private. They are created in applyTitle and filled by chooseSavePath
     * after a file is picked.
     */
    Text nameField;
    Text pathField;
    /**
     * Singleton whose chooseSaveFile supplies the picked path, or null, to chooseSavePath.
     */
    final MainController folderDialog = MainController.getInstance();
    private DefaultEditorContext bookModel;
    private Pipeline layoutControl;
    private Pipeline backgroundControl;
    /**
     * isFirst fires this action's value with the parameter map.
     */
    private final ModelComponent saveAction = new LoadBookMenu(MainApplication.notifyItems());

    // -- Constructors --
    public SaveBookPage(final Composite page,
                        final WizardDialog host,
                        final Boolean canGoBack) {
        super(page, host, canGoBack);

        // Precondition: BookSelectionPage has already stored the model under modelTemp. applyTitle
        // and isFirst use bookModel without a null check.
        bookModel = (DefaultEditorContext) data.get("modelTemp");
        this.contentClass = BookSelectionPage.class;
        this.name = "Defaults";
        this.title = "Buch-Optionen";
        System.out.println(this.getClass().toString() + ".construct");
    }

    // -- Methods --

    /**
     * Builds the page controls.
     */
    @Override
    protected final void applyTitle() {
        super.applyTitle();

        // Both style chooser panels are built into the content area, where their controls receive
        // FormData below.
        EmptyLayoutBuilder host = new EmptyLayoutBuilder(getContent());

        // Build layout panel
        StyleChooserPanel layoutPanel;
        (layoutPanel = new StyleChooserPanel(bookModel, "layout", "Layout"))
                .getContext().getStore().setName("Layout");
        // Each build result is kept in a field so release can dispose it. Its snapshot is the
        // Composite positioned further down.
        layoutControl = layoutPanel.build(host);
        Composite layoutPage = (Composite) layoutControl.getResult().snapshot();

        // Build background panel
        StyleChooserPanel backgroundPanel;
        (backgroundPanel = new StyleChooserPanel(bookModel, "bg", "Hintergrund"))
                .getContext().getStore().setName("Hintergrund");
        backgroundControl = backgroundPanel.build(host);
        Composite backgroundPage = (Composite) backgroundControl.getResult().snapshot();

        // Layouts page content
        FormLayout formLayout = new FormLayout();
        // Everything sits in a vertical stack in one FormLayout. The layout chooser is at the top,
        // followed by the format panel, the background chooser and the save panel. Each is
        // attached 5 pixels below the one before and stretched to full width.
        getContent().setLayout(formLayout);
        FormData data;

        // Build layout composite
        (data = new FormData()).top = new FormAttachment(0, 5);
        data.left = new FormAttachment(0);
        data.right = new FormAttachment(100);
        layoutPage.setLayoutData(data);

        // Build format panel
        (data = new FormData()).top = new FormAttachment(layoutPage, 5);
        data.left = new FormAttachment(0);
        data.right = new FormAttachment(100);
        this.formatPanel.setLayoutData(data);
        Composite pane = this.formatPanel;
        SaveBookPage cont = this;

        // Layouts panel content
        FormLayout fl;
        (fl = new FormLayout()).marginHeight = 0;
        fl.marginWidth = 0;
        pane.setLayout(fl);
        Label label;

        // Create caption
        (label = new Label(pane, SWT.NONE)).setFont(Fonts.largeBoldFont);
        label.setText("Textformat");
        (data = new FormData()).left = new FormAttachment(0, 5);
        data.top = new FormAttachment(0);
        label.setLayoutData(data);

        // Add format tool panel
        host = new EmptyLayoutBuilder(pane);
        RowLayoutFactory page;
        // BookFormatPage edits the model's own text pane. Font choices made here therefore apply
        // to the RtfTextPane that BookSelectionPage set to Arial, 12, black on first creation.
        ControlNode formatControl = (page = new BookFormatPage(cont.bookModel.getTextPane())).build(host);

        // Build format layout
        Composite page2 = (Composite) formatControl.getResult().snapshot();
        (data = new FormData()).left = new FormAttachment(0, 5);
        // Only left and top are attached, so the toolbar keeps its preferred size under the
        // caption.
        data.top = new FormAttachment(label, 10);
        page2.setLayoutData(data);

        // Layout background composite
        (data = new FormData()).top = new FormAttachment(this.formatPanel, 5);
        data.left = new FormAttachment(0);
        data.right = new FormAttachment(100);
        backgroundPage.setLayoutData(data);

        // Build save panel
        (data = new FormData()).top = new FormAttachment(backgroundPage, 5);
        data.left = new FormAttachment(0);
        data.right = new FormAttachment(100);
        this.savePanel.setLayoutData(data);
        pane = this.savePanel;

        // Build save panel content
        (fl = new FormLayout()).marginHeight = 0;
        fl.marginWidth = 0;
        pane.setLayout(fl);

        // Create caption
        (label = new Label(pane, SWT.NONE)).setFont(Fonts.largeBoldFont);
        label.setText("Speichern");
        (data = new FormData()).left = new FormAttachment(0, 5);
        data.top = new FormAttachment(0);
        label.setLayoutData(data);

        // Add info label
        Label nameLabel = new Label(pane, SWT.NONE);
        nameLabel.setFont(Fonts.smallFont);
        nameLabel.setText("Bitte vergeben Sie Ihrem Fotobuch einen Namen:");
        (data = new FormData()).left = new FormAttachment(0, 5);
        data.top = new FormAttachment(label, 10);
        nameLabel.setLayoutData(data);

        // Build name field
        cont.nameField = new Text(pane, SWT.SINGLE | SWT.BORDER);
        (data = new FormData()).left = new FormAttachment(40, 5);
        // The name and path fields both start at 40 percent of the width plus 5 pixels. For a 600
        // pixel wide panel that is x = 245.
        data.right = new FormAttachment(100, -5);
        data.top = new FormAttachment(label, 10);
        cont.nameField.setLayoutData(data);

        // Add info label
        Label pathLabel = new Label(pane, SWT.NONE);
        pathLabel.setFont(Fonts.smallFont);
        pathLabel.setText("Die Datei wird unter diesem Pfad gespeichert:");
        (data = new FormData()).left = new FormAttachment(0, 5);
        data.top = new FormAttachment(nameLabel, 10);
        pathLabel.setLayoutData(data);

        // Read default path
        String path = cont.context.getProperties().getProperty("defaultBookPath");

        // Build path field
        path = FileUtils.toDirectoryPath(path);
        // The stored defaultBookPath passes through FileUtils.toDirectoryPath before it is shown.
        // isFirst later joins this field text and the entered name with nothing in between.
        cont.pathField = new Text(pane, SWT.SINGLE | SWT.BORDER);
        cont.pathField.setFont(Fonts.smallFont);
        cont.pathField.setText(path);
        cont.pathField.setEditable(false);
        (data = new FormData()).left = new FormAttachment(40, 5);
        // The path field stops 35 pixels from the right edge. The browse button spans from 30 to 5
        // pixels before that edge, so it is 25 wide and has a 5 pixel gap to the field.
        data.right = new FormAttachment(100, -35);
        data.top = new FormAttachment(nameLabel, 10);
        cont.pathField.setLayoutData(data);

        // Build selection button
        SelectionHandler handler = new SelectionHandler(cont);
        Button button;
        (button = new Button(pane, SWT.PUSH)).setFont(Fonts.smallFont);
        button.setText("...");
        button.addSelectionListener(handler);
        (data = new FormData()).right = new FormAttachment(100, -5);
        data.left = new FormAttachment(100, -30);
        data.top = new FormAttachment(nameLabel, 10);
        // Bottom attaches to the path field's top edge plus 20, and top matches the field's top,
        // so the button is 20 pixels high.
        data.bottom = new FormAttachment(cont.pathField, 20);
        button.setLayoutData(data);

        // Layout panel
        pane.layout();

        // Layouts page content
        getContent().layout();
    }

    /**
     * Returns the class of the page to show next, or <code>null</code> if there is none.
     */
    @Override
    public final Class getStartClass() {
        return null;
    }

    /**
     * Returns the class of the preceding page.
     */
    @Override
    public final Class getResultClass() {
        return this.contentClass;
    }

    /**
     * Checks the entered file name and triggers saving the book.
     */
    @Override
    public final boolean isFirst() {
        // Every path through this method returns false. After a missing name or an existing file a
        // message box explains why; after the save action fires the result is still false. The
        // existence test uses path plus name exactly. For example, folder text books/ and name
        // Album check books/Album, with no extension added.
        String path = this.pathField.getText();
        String name = this.nameField.getText();
        ProductSettings bookSettings = bookModel.getBook();
        // Only null and empty names stop here; a name made only of spaces passes.
        if (name == null || name.length() == 0) {
            MessageBoxes.showMessageBox("Bitte Dateiname vergeben.",
                    "Hinweis", SWT.ICON_INFORMATION);
            return false;
        }

        // File exists already?
        if (new File(path + name).exists()) {
            MessageBoxes.showMessageBox("Datei existiert bereits.",
                    "Hinweis", SWT.ICON_INFORMATION);
            return false;
        }

        // Create action parameters
        HashMap params = new HashMap();
        params.put("fn", name);
        params.put("pat", path);
        params.put("set", bookSettings);

        // Execute save
        this.saveAction.getValue().fire(params);

        return false;
    }

    /**
     * Determines whether it is allowed to close the content panel.
     */
    @Override
    public final boolean canClose() {
        return true;
    }

    /**
     * Tells the page container whether this page is the last one.
     */
    @Override
    public final boolean isLast() {
        return true;
    }

    @Override
    public final boolean isSkippable() {
        return true;
    }

    /**
     * Called to validate the input objects.
     */
    @Override
    public final boolean validate() {
        return false;
    }

    @Override
    public final void release() {
        // Precondition: applyTitle has run, because both pipelines are assigned there.
        this.backgroundControl.dispose();
        this.layoutControl.dispose();
    }

    @Override
    protected final void buildContent() {
    }

    /**
     * Lets the user pick the target file and takes over its folder and name.
     */
    static String chooseSavePath(final SaveBookPage page) {
        // When chooseSaveFile yields null, this returns null and leaves both fields and the stored
        // property unchanged. Otherwise the folder goes into the context properties under
        // defaultBookPath, which applyTitle reads for the path field. The base name goes into the
        // name field, and the full selected path is returned.
        SaveBookPage target = page;
        String selected;
        if ((selected = page.folderDialog.chooseSaveFile()) == null) {
            return null;
        }
        String directory = FileUtils.getDirectory(selected);
        target.context.getProperties().setProperty("defaultBookPath", directory);
        target.pathField.setText(directory);
        target.nameField.setText(FileUtils.getBaseName(selected));
        return selected;
    }
}
