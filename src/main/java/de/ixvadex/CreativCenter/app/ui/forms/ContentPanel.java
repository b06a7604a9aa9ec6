/*
 * Builds a white panel split vertically with SWT's FormLayout: a scrollable cover area on top and
 * a FormPanel grid pinned to the bottom. The top area is a DiscBurnWizard built into the
 * ScrolledContent that BookSelectionPage creates. Each section comes from building a layout
 * factory into an EmptyLayoutBuilder and taking the Composite from the returned Pipeline's
 * snapshot. The top area's bottom edge is attached to the bottom section, so the top fills
 * whatever height the bottom section leaves.
 */
package de.ixvadex.CreativCenter.app.ui.forms;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.ThemeColors;
import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.core.MainApplication;
import de.ixvadex.CreativCenter.app.ui.DiscBurnWizard;
import de.ixvadex.CreativCenter.app.book.setup.BookSelectionPage;
import de.ixvadex.basic.ui.BaseComposite;
import de.ixvadex.basic.colorpicker.ScrolledContent;
import de.ixvadex.layout.EmptyLayoutBuilder;
import de.ixvadex.event.dispatch.Pipeline;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;

public final class ContentPanel extends BaseComposite {

    private AppServices repository = MainApplication.getServices();
    /**
     * Gap in pixels kept around both sections and, doubled, between them.
     */
    private int margin = 5;
    private Pipeline bottomPanel;
    private Pipeline topPanel;
    private static final ThemeColors theme = AppComponents.getInstance().getThemeColors();

    public ContentPanel(final Composite parent) {
        super(parent);

        final FormLayout layout = new FormLayout();
        getComposite().setLayout(layout);
        getComposite().setBackground(theme.getWhite());

        /*-- TOP--*/
        final Composite topComposite = new Composite(getComposite(), SWT.NONE);
        topComposite.setBackground(getComposite().getBackground());

        final ScrolledContent topPanel = BookSelectionPage.createCoverPanel(topComposite);

        final EmptyLayoutBuilder builder = new EmptyLayoutBuilder(topPanel);
        // Inside the constructor the name topPanel means the local ScrolledContent, so the
        // Pipeline field is reached only through this.
        this.topPanel = new DiscBurnWizard(repository, true).build(builder);

        final Composite contentPanel = (Composite) this.topPanel.getResult().snapshot();
        // The built widget is installed as the scrolled content before the expand flags are set on
        // the same ScrolledContent.
        topPanel.setContent(contentPanel);

        topPanel.setExpandHorizontal(true);
        topPanel.setExpandVertical(true);

        /*-- BOTTOM--*/
        final EmptyLayoutBuilder emptyLayoutBuilder = new EmptyLayoutBuilder(getComposite());
        this.bottomPanel = new FormPanel(repository, true).build(emptyLayoutBuilder);

        final Composite content = (Composite) this.bottomPanel.getResult().snapshot();
        content.setBackground(getComposite().getBackground());

        /*-- LAYOUT --*/
        FormData data = null;
        data = new FormData();
        data.top = new FormAttachment(0, margin);
        data.left = new FormAttachment(0, margin);
        data.right = new FormAttachment(100, -margin);
        // Ends the top section 2 * margin above the bottom section: with margin 5 and the bottom
        // section starting at y=400, the top composite's bottom edge sits at y=390.
        data.bottom = new FormAttachment(content, -2 * margin);

        topComposite.setLayoutData(data);

        data = new FormData();
        data.left = new FormAttachment(0, margin);
        data.right = new FormAttachment(100, -margin);
        // There is no top attachment, so the bottom section keeps its preferred height and sits
        // margin pixels above the parent's bottom edge.
        data.bottom = new FormAttachment(100, -margin);

        content.setLayoutData(data);
    }
}
