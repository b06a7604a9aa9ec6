/*
 * Builds a bordered tab folder with two tabs and switches it back to the tools tab when the
 * selection changes. The "Tools" tab stacks a "Text" group, filled by a LayoutComposite, above a
 * "Bildbearbeitung" group whose content comes from a ToolPanel built into an EmptyLayoutBuilder.
 * The "Buchsetup" tab holds a ContentPanel. The constructor only builds the widgets: activate()
 * registers the panel with its owner, and onNodeChanged posts a SelectionRunnable that selects the
 * tools tab for any selected content except a vector document.
 */
package de.ixvadex.CreativCenter.app.tabs;

import com.swtplus.widgets.PGroup;
import com.swtplus.widgets.group.SimpleGroupStrategy;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.Fonts;
import de.ixvadex.CreativCenter.app.ThemeColors;
import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.ui.forms.ContentPanel;
import de.ixvadex.CreativCenter.app.ui.panels.LayoutComposite;
import de.ixvadex.CreativCenter.app.ui.panels.ToolPanel;
import de.ixvadex.basic.ui.BaseComposite;
import de.ixvadex.document.model.ops.NodeChangeListener;
import de.ixvadex.doc.model.page.content.PageContent;
import de.ixvadex.doc.model.page.content.PageItem;
import de.ixvadex.event.dispatch.Pipeline;
import de.ixvadex.layout.EmptyLayoutBuilder;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Tab control holding the text and image tools and the book setup.
 */
public final class ImageToolsPanel extends BaseComposite implements
        NodeChangeListener {

    /**
     * Read once when the class loads, from the AppComponents singleton, and shared by every
     * instance.
     */
    private static final ThemeColors colors = AppComponents.getInstance()
            .getThemeColors();

    // owner
    private AppServices owner;

    // Tab folder with the tools and the book setup tab
    CTabFolder tabFolder;

    // Tools tab
    CTabItem toolsTab;

    // View of the image tools
    private Pipeline imageToolsView;

    /**
     * @param parent
     *            SWT-specific parent container.
     * @param applicationController
     *            owner of this panel
     */
    public ImageToolsPanel(final Composite parent,
    		final AppServices applicationController) {
        super(parent);
        
        // Must be assigned before LayoutComposite and ToolPanel are created below, since both
        // receive this owner.
        this.owner = applicationController;

        // Initialize variables
        final GridLayout layout = new GridLayout();
        // This one GridLayout instance is later set on the tools composite, the book setup
        // composite and the panel's own composite, so changing its margins or columns changes all
        // three.
        layout.marginHeight = 4;
        layout.marginWidth = 4;
        layout.horizontalSpacing = 0;
        layout.numColumns = 1;
        final GridData gridData = new GridData(GridData.FILL_BOTH);

        // Tabbed page, containing "Tools" and "Buchsetup" tab
        tabFolder = new CTabFolder(getComposite(), SWT.BORDER | SWT.TOP
                | SWT.MULTI);
        tabFolder.setTabHeight(20);
        tabFolder.setLayoutData(gridData);
        tabFolder.setBackground(getComposite().getBackground());
        tabFolder.setForeground(colors.getBlack());
        // Fills the selected tab with the theme's gradient colors at the theme's stop percentages,
        // drawn vertically because the last argument is true.
        tabFolder.setSelectionBackground(colors.gradientColors,
                colors.gradientStops, true);
        tabFolder.setSelectionForeground(colors.getBlack());

        // Tools tab
        toolsTab = new CTabItem(tabFolder, SWT.NONE);
        toolsTab.setFont(Fonts.smallFont);
        toolsTab.setText("Tools");
        final Composite types = new Composite(tabFolder, 2);
        types.setBackground(colors.getWhite());
        toolsTab.setControl(types);
        types.setLayout(layout);

        // Text tools
        final SimpleGroupStrategy tlStrategy = new SimpleGroupStrategy(null, 0);
        final PGroup textStylesGroup = new PGroup(types, tlStrategy);
        textStylesGroup.setBackground(colors.getWhite());
        textStylesGroup.setText("Text");
        // Fills and grabs width but not extra height, so the text and image groups stack at their
        // natural heights.
        textStylesGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
        final Composite objectSelectBox = textStylesGroup.getBody();
        objectSelectBox.setBackground(textStylesGroup.getBackground());
        // Builds its controls into the group body; the instance itself is not kept.
        new LayoutComposite(this.owner, objectSelectBox);

        // Group for image manipulation
        final SimpleGroupStrategy ttlStrategy = new SimpleGroupStrategy(null, 0);
        final PGroup imageStylesGroup = new PGroup(types, ttlStrategy);
        imageStylesGroup.setBackground(types.getBackground());
        imageStylesGroup.setText("Bildbearbeitung");
        imageStylesGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
        final Composite styleSelectBox = imageStylesGroup.getBody();
        styleSelectBox.setBackground(imageStylesGroup.getBackground());

        // Single column layout for the image tools
        final GridLayout tableLayout = new GridLayout();
        tableLayout.marginHeight = 0;
        tableLayout.marginWidth = 0;
        tableLayout.numColumns = 1;
        styleSelectBox.setLayout(tableLayout);
        final EmptyLayoutBuilder provider = new EmptyLayoutBuilder(styleSelectBox);
        // The resulting pipeline is kept in a field, while the widget tree lands inside
        // styleSelectBox through the provider.
        imageToolsView = new ToolPanel(this.owner, 3)
                .build(provider);
        // Relies on the pipeline's result snapshot being a Composite; any other type fails this
        // cast.
        final Composite view = (Composite) imageToolsView.getResult()
                .snapshot();
        view.setLayoutData(new GridData(GridData.FILL_BOTH));
        view.setBackground(imageStylesGroup.getBackground());

        // New tab for setup options
        final CTabItem setup = new CTabItem(tabFolder, SWT.NONE);
        setup.setFont(Fonts.smallFont);
        setup.setText("Buchsetup");
        final Composite bookContent = new Composite(tabFolder, 2);
        setup.setControl(bookContent);
        bookContent.setLayout(layout);
        bookContent.setBackground(types.getBackground());
        // Builds the book setup controls into bookContent; no reference is kept.
        new ContentPanel(bookContent);

        // Tools tab is selected by default.
        tabFolder.setSelection(0);
        
        // Set after all children exist; this is the same layout object the two tab composites use.
        getComposite().setLayout(layout);
        getComposite().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    }

    /**
     * Registers this panel at its owner.
     */
    public final void activate() {
    	// The constructor does not register the panel, so this has to be called separately once
    	// the panel is built.
    	owner.register(this);
    }

    /**
     * Switches to the tools tab when an element other than a vector document
     * is selected.
     */
    public final void onNodeChanged(final PageItem node) {
        // asyncExec runs the tab switch later on the display's UI thread. The node must be a
        // PageContent or null, or the cast fails; SelectionRunnable does nothing for null or a
        // VectorDocument.
        getDisplay().asyncExec(new SelectionRunnable(this, (PageContent) node));
    }
}
