/*
 * Wizard page that lays out a format list, a cover preview with its editor, and a details area for
 * the selected cover. All of them are driven by one DefaultEditorContext, kept in the wizard data
 * map under modelTemp, which SaveBookPage reads back. The constructor creates or reuses that model
 * and registers the page as its listener. applyTitle builds the widgets and stores three
 * Pipelines. Model events queue buildContent on the SWT UI thread. Moving on to SaveBookPage needs
 * a cover, a format and a nonzero position.
 */
package de.ixvadex.CreativCenter.app.book.setup;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.Fonts;
import de.ixvadex.CreativCenter.app.ThemeColors;
import de.ixvadex.CreativCenter.app.ui.DataBurnWizard;
import de.ixvadex.CreativCenter.app.ui.DiscBurnWizard;
import de.ixvadex.CreativCenter.app.ui.forms.FormPanel;
import de.ixvadex.CreativCenter.app.wizard.DialogBase;
import de.ixvadex.CreativCenter.app.wizard.StartDialog;
import de.ixvadex.CreativCenter.app.wizard.WizardDialog;
import de.ixvadex.app.DefaultEditorContext;
import de.ixvadex.page.container.PageContainerListener;
import de.ixvadex.page.selection.CoverSelectionListener;
import de.ixvadex.settings.PathSettings;
import de.ixvadex.basic.ui.ImageCache;
import de.ixvadex.basic.ui.SwtUtil;
import de.ixvadex.basic.colorpicker.ScrolledContent;
import de.ixvadex.doc.product.Cover;
import de.ixvadex.doc.product.Format;
import de.ixvadex.doc.product.Settings;
import de.ixvadex.event.dispatch.Pipeline;
import de.ixvadex.action.history.ThreadedActionHistory;
import de.ixvadex.rtf.swing.text.rtf.RtfTextPane;
import de.ixvadex.layout.EmptyLayoutBuilder;

import java.awt.Color;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Defines the content of the book selection page.
 */
public class BookSelectionPage extends DialogBase implements PageContainerListener, CoverSelectionListener {

    // -- Fields --
    private Cursor waitCursor = new Cursor(getDisplay(), SWT.CURSOR_APPSTARTING);
    /**
     * This cursor is a system cursor owned by the display, while waitCursor above is created by
     * this page. buildContent switches the shell between the two depending on whether the model is
     * busy.
     */
    private Cursor arrowCursor = getDisplay().getSystemCursor(SWT.CURSOR_ARROW);
    private static final ThemeColors colors = AppComponents.getInstance().getThemeColors();
    private static PathSettings config = AppComponents.getInstance().getCoreComponent();
    /**
     * The three panels become children of the content area when the page is constructed, before
     * applyTitle gives them layout data; release disposes them.
     */
    private Composite formatPanel = new Composite(getContent(), SWT.NONE);
    private Composite contentPanel = new Composite(getContent(), SWT.NONE);
    private Composite detailsPanel = new Composite(getContent(), SWT.NONE);
    private Label titleLabel;
    private Label infoLabel;
    private Label coverImage;
    /**
     * Shared editor model, set in the constructor and not null afterwards. The Pipelines below are
     * assigned only in applyTitle.
     */
    private DefaultEditorContext bookModel;
    private Pipeline bookPreview;
    private Pipeline coverEditor;
    private Pipeline spineEditor;

    // -- Constructors --

    public BookSelectionPage(final Composite page,
                             final WizardDialog host,
                             final Boolean canGoBack) {
        super(page, host, canGoBack);

        // getStartClass returns resultClass once the book data is complete; getResultClass returns
        // contentClass as the preceding page.
        this.resultClass = SaveBookPage.class;
        this.contentClass = StartDialog.class;
        // Reusing the stored model keeps earlier choices when the user returns to this page. On
        // the first visit a new model is built with ThreadedActionHistory(5), empty Settings and
        // Arial, 12, black text defaults. It is then stored under the same key so SaveBookPage can
        // pick it up.
        this.bookModel = (DefaultEditorContext) data.get("modelTemp");
        if (this.bookModel == null) {
            this.bookModel = new DefaultEditorContext(new ThreadedActionHistory(5));
            this.bookModel.setBook(new Settings());
            RtfTextPane rtf = this.bookModel.getTextPane();
            rtf.setFontFamily("Arial", true);
            rtf.setFontSize(12, true);
            rtf.setFontColor(Color.black, true);
            this.data.put("modelTemp", bookModel);
        }
        this.title = "Bitte wählen Sie Ihr Fotobuch";
        this.name = "Book";
        // Each cast selects which listener role is registered; release removes both roles the same
        // way.
        this.bookModel.addListener((PageContainerListener) this);
        this.bookModel.addListener((CoverSelectionListener) this);
    }

    // -- Methods --

    /**
     * Builds the page controls.
     */
    @Override
    protected final void applyTitle() {
        // After the base title setup, getContent gets a FormLayout with four areas. The format
        // panel is top left, with a vertical separator beside it and the content panel to the
        // right. Below the format panel come a horizontal separator and then the details panel.
        super.applyTitle();

        // Layouts page content
        FormLayout formLayout = new FormLayout();
        getContent().setLayout(formLayout);
        FormData data;

        // Build format panel
        (data = new FormData()).top = new FormAttachment(0);
        data.left = new FormAttachment(0);
        // These are percent attachments: the format panel spans 0 to 72 percent of the width and
        // the top 75 percent of the height. For a 1000 by 600 content area that is 720 by 450
        // pixels.
        data.right = new FormAttachment(72);
        data.bottom = new FormAttachment(75);
        this.formatPanel.setLayoutData(data);

        // Build contents panel
        Label sashControl = new Label(getContent(), SWT.SEPARATOR);
        (data = new FormData()).top = new FormAttachment(0, 5);
        // The vertical separator sits at 72 percent, the format panel's right edge, and starts 5
        // pixels below the top. The content panel is attached to the separator's right side and
        // fills the rest of the width and height.
        data.left = new FormAttachment(72);
        data.bottom = new FormAttachment(100);
        sashControl.setLayoutData(data);
        (data = new FormData()).top = new FormAttachment(0);
        data.left = new FormAttachment(sashControl);
        data.right = new FormAttachment(100);
        data.bottom = new FormAttachment(100);
        this.contentPanel.setLayoutData(data);

        // Build separator
        Label controlSash = new Label(getContent(), SWT.HORIZONTAL | SWT.SEPARATOR);
        (data = new FormData()).top = new FormAttachment(this.formatPanel);
        // The horizontal separator runs under the format panel, inset 5 pixels on both sides.
        data.left = new FormAttachment(0, 5);
        data.right = new FormAttachment(100, -5);
        controlSash.setLayoutData(data);

        // Build details panel
        (data = new FormData()).left = new FormAttachment(0);
        // The details panel's right side attaches to the separator's left side. It fills from the
        // horizontal separator down to the bottom.
        data.right = new FormAttachment(sashControl);
        data.top = new FormAttachment(controlSash);
        data.bottom = new FormAttachment(100);
        this.detailsPanel.setLayoutData(data);

        // From here the widgets go inside formatPanel. cont is simply this, and cont2, cont3,
        // label and data are reused for several different widgets below.
        Composite pane = this.formatPanel;
        final BookSelectionPage cont = this;
        pane.setLayout(new FormLayout());
        Composite cont2 = new Composite(pane, SWT.NONE);
        (data = new FormData()).top = new FormAttachment(0, 5);
        data.left = new FormAttachment(0, 5);
        data.right = new FormAttachment(100, -5);
        cont2.setLayoutData(data);

        // Layout pane content
        GridLayout gridLayout = new GridLayout();
        gridLayout.marginHeight = 4;
        gridLayout.marginWidth = 4;
        gridLayout.numColumns = 1;
        gridLayout.horizontalSpacing = 4;
        gridLayout.verticalSpacing = 4;
        cont2.setLayout(gridLayout);

        // Build title
        Label label = new Label(cont2, SWT.NONE);
        label.setFont(Fonts.largeBoldFont);
        label.setText("Buchformat");

        // listPane is attached 5 pixels below the title composite and fills the rest of
        // formatPanel. Its GridLayout lets the scrolled area grab all remaining space through
        // FILL_BOTH.
        Composite listPane = new Composite(pane, SWT.NONE);
        (data = new FormData()).top = new FormAttachment(cont2, 5);
        data.left = new FormAttachment(0, 5);
        data.bottom = new FormAttachment(100, -5);
        data.right = new FormAttachment(100, -5);
        listPane.setLayoutData(data);
        listPane.setLayout(new GridLayout());
        ScrolledContent cont3 = new ScrolledContent(listPane, SWT.H_SCROLL);
        cont3.setExpandHorizontal(true);
        cont3.setExpandVertical(true);
        GridData cont4 = new GridData(GridData.FILL_BOTH);
        cont4.grabExcessHorizontalSpace = true;
        cont4.grabExcessVerticalSpace = true;
        cont3.setLayoutData(cont4);

        // Build format list, its background follows the page
        BackgroundUpdateTask listener = new BackgroundUpdateTask(cont, cont3);
        // The DataBurnWizard is built into a BackgroundUpdateTask that wraps the scrolled area.
        // The resulting Pipeline is kept in spineEditor so release can dispose it, and its
        // snapshot becomes the scrolled content.
        cont.spineEditor = new DataBurnWizard(cont.bookModel, false).build(listener);
        Composite spineEditor = (Composite) cont.spineEditor.getResult().snapshot();
        cont3.setContent(spineEditor);

        // contentPanel gets its own FormLayout. cont2 is reused for the cover area, which covers
        // the top 75 percent of it minus 5 pixel margins.
        FormLayout fl = new FormLayout();
        cont.contentPanel.setLayout(fl);
        cont2 = new Composite(cont.contentPanel, SWT.NONE);
        (data = new FormData()).top = new FormAttachment(0, 5);
        data.left = new FormAttachment(0, 5);
        data.right = new FormAttachment(100, -5);
        data.bottom = new FormAttachment(75, -5);
        cont2.setLayoutData(data);

        // Create cover panel
        cont3 = createCoverPanel(cont2);
        cont3.setBackground(BookSelectionPage.colors.getWhite());
        EmptyLayoutBuilder host = new EmptyLayoutBuilder(cont3);

        // Register book preview control
        cont.bookPreview = new DiscBurnWizard(cont.bookModel, false).build(host);
        // bookPreview is built from a DiscBurnWizard into a plain builder around the cover scroll
        // area, and its control becomes that area's content.
        Composite page = (Composite) cont.bookPreview.getResult().snapshot();
        page.setBackground(BookSelectionPage.colors.getWhite());
        cont3.setContent(page);

        // A fresh builder on contentPanel itself makes the FormPanel control a sibling of the
        // cover area, so it can be attached 10 pixels below it.
        host = new EmptyLayoutBuilder(cont.contentPanel);

        // Build preview controls
        cont.coverEditor = new FormPanel(cont.bookModel, false).build(host);
        Composite coverEditor = (Composite) cont.coverEditor.getResult().snapshot();
        (data = new FormData()).top = new FormAttachment(cont2, 10);
        data.left = new FormAttachment(0, 5);
        data.right = new FormAttachment(100, -5);
        data.bottom = new FormAttachment(100, -5);
        coverEditor.setLayoutData(data);

        // Layout panel
        this.contentPanel.layout();

        // In detailsPanel the caption sits at the top. Below it the cover image is on the left,
        // with the title and info labels stacked to its right.
        fl = new FormLayout();
        cont.detailsPanel.setLayout(fl);

        // Build caption
        label = new Label(cont.detailsPanel, SWT.NONE);
        label.setFont(Fonts.smallBoldFont);
        label.setText("Details zum Einband");
        (data = new FormData()).top = new FormAttachment(0, 10);
        data.left = new FormAttachment(0, 10);
        data.right = new FormAttachment(100, -10);
        label.setLayoutData(data);

        // Build cover image
        cont.coverImage = new Label(cont.detailsPanel, SWT.NONE);
        (data = new FormData()).top = new FormAttachment(label, 10);
        data.left = new FormAttachment(0, 10);
        // The image box spans 10 to 77 pixels from the left, so it is 67 wide. Its top is 10 below
        // the caption's bottom and its bottom 90 below the caption's top. With a 15 pixel caption
        // it is 65 pixels high.
        data.right = new FormAttachment(0, 77);
        data.bottom = new FormAttachment(label, 90);
        cont.coverImage.setLayoutData(data);

        // Build title
        cont.titleLabel = new Label(cont.detailsPanel, SWT.NONE);
        cont.titleLabel.setFont(Fonts.smallBoldFont);
        (data = new FormData()).top = new FormAttachment(label, 10);
        data.left = new FormAttachment(cont.coverImage, 10);
        data.right = new FormAttachment(100, -10);
        cont.titleLabel.setLayoutData(data);

        // Build info
        cont.infoLabel = new Label(cont.detailsPanel, SWT.WRAP);
        (data = new FormData()).top = new FormAttachment(cont.titleLabel, 5);
        // With SWT.WRAP and both sides attached, a long description breaks into lines between the
        // image and the right margin.
        data.left = new FormAttachment(cont.coverImage, 10);
        data.right = new FormAttachment(100, -10);
        cont.infoLabel.setLayoutData(data);
        cont.infoLabel.setFont(Fonts.smallFont);

        // Layout panel
        cont.detailsPanel.layout();

        // Layout content panel
        getContent().layout();
    }

    /**
     * Builds a captioned, bordered, vertically scrolling area inside pane and returns the scroll
     * container for the caller to fill. Any layout already on pane is replaced by a FormLayout. A
     * header composite holds the caption, and a body composite sits 5 pixels below it and reaches
     * the bottom. The body's widget-border colour shows through its 1 pixel grid margins and
     * spacing, which frames the white scroll container.
     */
    public static ScrolledContent createCoverPanel(Composite pane) {
        // Build cover panel
        FormLayout fl = new FormLayout();
        pane.setLayout(fl);
        Composite cont = new Composite(pane, SWT.NONE);
        // Header and body first copy pane's background; the body is recoloured further down to
        // form the frame.
        cont.setBackground(pane.getBackground());
        FormData data;
        Composite body = new Composite(pane, SWT.NONE);
        body.setBackground(pane.getBackground());
        (data = new FormData()).top = new FormAttachment(0);
        data.left = new FormAttachment(0);
        data.right = new FormAttachment(100);
        cont.setLayoutData(data);
        GridLayout fl2 = new GridLayout();
        fl2.marginHeight = 4;
        fl2.marginWidth = 4;
        fl2.numColumns = 1;
        fl2.horizontalSpacing = 4;
        fl2.verticalSpacing = 4;
        cont.setLayout(fl2);
        Label cont2 = new Label(cont, SWT.NONE);
        cont2.setFont(Fonts.largeBoldFont);
        cont2.setText("Einband");
        cont2.setBackground(pane.getBackground());
        (data = new FormData()).top = new FormAttachment(cont, 5);
        data.left = new FormAttachment(0);
        data.right = new FormAttachment(100);
        data.bottom = new FormAttachment(100);
        body.setLayoutData(data);
        body.setBackground(BookSelectionPage.colors.getWidgetBorder());
        // The 1 pixel margins leave a thin strip of the body's border colour visible around the
        // scroll container.
        fl2 = new GridLayout();
        fl2.horizontalSpacing = 1;
        fl2.verticalSpacing = 1;
        fl2.numColumns = 1;
        fl2.marginHeight = 1;
        fl2.marginWidth = 1;
        body.setLayout(fl2);
        ScrolledContent cont3 = new ScrolledContent(body, SWT.V_SCROLL);
        cont3.setBackground(BookSelectionPage.colors.getWhite());
        cont3.setExpandHorizontal(true);
        cont3.setExpandVertical(true);
        GridData cont4 = new GridData(GridData.FILL_BOTH);
        cont4.grabExcessHorizontalSpace = true;
        cont4.grabExcessVerticalSpace = true;
        cont3.setLayoutData(cont4);
        return cont3;
    }

    /**
     * Updates the cursor and the cover details from the model.
     */
    @Override
    protected final void buildContent() {
        // CoverRefreshTask and InfoRefreshTask run this on the UI thread. The cursor is set on the
        // whole shell, not only on this page. updateButtons is called on every refresh, whether or
        // not a cover is selected.
        try {
            BookSelectionPage page = this;
            if (bookModel.isBusy()) {
                page.detailsPanel.getShell().setCursor(page.waitCursor);
            } else {
                page.detailsPanel.getShell().setCursor(page.arrowCursor);
            }
            page.context.updateButtons();
            Cover selection = page.bookModel.getSelection();
            // With no selected cover, the details keep their previous text and image.
            if (selection != null) {
                page.titleLabel.setText(selection.getName());
                page.infoLabel.setText(selection.getDescription());
                // The image path is the cover images directory, then the cover name, then .png,
                // with no separator inserted. For a cover named Classic that gives the directory
                // text followed by Classic.png.
                page.coverImage.setImage(ImageCache.loadImage(config.getCoverImagesDir() +
                        selection.getName() + ".png"));
                // pack(true) recomputes the label's size for the new text, and detailsPanel.layout
                // then reapplies the form attachments.
                page.infoLabel.pack(true);
                page.detailsPanel.layout();
            }
        } catch (Exception e) {
            // Errors are ignored
        }
    }

    /**
     * Returns the class of the preceding page.
     */
    @Override
    public final Class getResultClass() {
        // contentClass was set to StartDialog in the constructor.
        return this.contentClass;
    }

    /**
     * Determines whether it is allowed to close the content panel.
     */
    @Override
    public final boolean canClose() {
        // locked comes from DialogBase; while it is set the page refuses to close.
        if (this.locked) {
            return false;
        }

        return true;
    }

    /**
     * Returns the class of the page to show next. Stays on this page and shows a hint
     * while the book data is incomplete.
     */
    @Override
    public final Class getStartClass() {
        // This uses the same completeness test as validate, without the busy and book checks. When
        // data is missing, the hint is queued with asyncExec, so the message box opens after this
        // call returns. Returning this page's own class keeps the wizard on the page.
        Cover cover = this.bookModel.getSelection();
        Format format = this.bookModel.getFormat();
        int degree = this.bookModel.getPosition();
        if (cover == null ||
                format == null ||
                degree == 0) {
            SwtUtil.getDisplay().asyncExec(new
                    HintDialogTask(this));
            return BookSelectionPage.class;
        }

        return this.resultClass;
    }

    /**
     * Releases application resources.
     */
    @Override
    public final void release() {
        // Dispose objects
        this.formatPanel.dispose();
        this.contentPanel.dispose();
        this.detailsPanel.dispose();
        // Precondition: applyTitle has run, because the three pipelines are assigned only there.
        this.spineEditor.dispose();
        this.bookPreview.dispose();
        this.coverEditor.dispose();

        // Remove listeners
        this.bookModel.removeListener((PageContainerListener) this);
        this.bookModel.removeListener((CoverSelectionListener) this);
    }

    /**
     * Tells the page container whether this page is the first one.
     */
    @Override
    public final boolean isFirst() {
        return false;
    }

    /**
     * Tells the page container whether this page is the last one.
     */
    @Override
    public final boolean isLast() {
        return true;
    }

    /**
     * The refresh is deferred with asyncExec, so buildContent runs on the UI thread whichever
     * thread the model notifies from.
     */
    public final void onChanged() {
        // Build content
        Runnable task = new InfoRefreshTask(this);
        getDisplay().asyncExec(task);
    }

    /**
     * Handled like onChanged, through a separate CoverRefreshTask.
     */
    public final void onSelectionChanged() {
        // Build content
        Runnable task = new CoverRefreshTask(this);
        getDisplay().asyncExec(task);
    }

    /**
     * Called to validate the input objects.
     */
    @Override
    public final boolean validate() {
        // This is true only when the model is idle, holds a book, and has a selected cover, a
        // format and a nonzero position. For example, a chosen cover and format with position 0
        // still give false.
        if (this.bookModel.isBusy()) {
            return false;
        }
        if (this.bookModel.getBook() == null) {
            return false;
        }

        // Get cover selection object
        Cover cover = this.bookModel.getSelection();
        Format format = this.bookModel.getFormat();
        int degree = this.bookModel.getPosition();
        if (cover == null ||
                format == null ||
                degree == 0) {
            return false;
        }

        return true;
    }

    /**
     * Can not be skipped.
     */
    @Override
    public final boolean isSkippable() {
        return false;
    }
}
