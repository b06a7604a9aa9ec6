/*
 * Builds the wizard page where the user picks how the order is sent, offering an
 * OnlineOrderCommand and a CdOrder as previews. The constructor fills items with these two
 * commands. applyTitle splits the page into a left options pane, a right pane and a bottom info
 * box, and buildOptions turns each item into a preview in a two-column grid. Every preview shares
 * one hover listener, and setStatus writes a headline and description into the info box. validate
 * returns false and getStartClass returns null.
 */
package de.ixvadex.CreativCenter.app.order.wizard;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.Fonts;
import de.ixvadex.CreativCenter.app.ThemeColors;
import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.core.MainApplication;
import de.ixvadex.CreativCenter.app.core.order.OrderExporter;
import de.ixvadex.CreativCenter.app.order.cd.CdOrder;
import de.ixvadex.CreativCenter.app.order.online.OnlineOrderCommand;
import de.ixvadex.CreativCenter.app.ui.main.DocumentLoader;
import de.ixvadex.CreativCenter.app.wizard.DialogBase;
import de.ixvadex.CreativCenter.app.wizard.WizardDialog;
import de.ixvadex.ui.control.ControlModel;
import de.ixvadex.basic.ui.ImageCache;
import de.ixvadex.basic.colorpicker.ButtonBase;
import de.ixvadex.settings.PathSettings;
import de.ixvadex.layout.EmptyLayoutBuilder;
import de.ixvadex.ui.widget.CompositeItem;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;

public class OrderCompletePage extends DialogBase
{
    /**
     * Shared by all instances; supplies the wizard icon directory and the images directory.
     */
    private static PathSettings paths = AppComponents.getInstance()
                                                     .getCoreComponent();
    private static final ThemeColors theme = AppComponents.getInstance()
                                                          .getThemeColors();
    /**
     * Field initialisers run after the DialogBase constructor returns, so these panes are made
     * inside whatever getComposite() returns by then; they are positioned later in applyTitle.
     */
    private final Composite       leftPane = new Composite(getComposite(), SWT.NONE);
    private final Composite       rightPane = new Composite(getComposite(), SWT.NONE);
    private final Composite       bottomPane = new Composite(getComposite(), SWT.NONE);
    /**
     * Static, so every page instance uses the AppServices fetched when the class loads.
     */
    private static AppServices    services = MainApplication.notifyItems();
    /**
     * Stays null until applyTitle runs; setStatus checks for that.
     */
    private Label                 headline;
    private Label                 hint;
    /**
     * One listener instance is attached to every option preview.
     */
    private MouseTrackListener    hoverListener = new OptionHoverListener(this);
    /**
     * Holds CompositeItem entries; buildOptions casts each to ControlModel, so any other type
     * added here would fail there with a ClassCastException.
     */
    private final ArrayList       items = new ArrayList();

    public OrderCompletePage(Composite parent, final WizardDialog dialog,
                             Boolean next)
    {
        super(parent, dialog, next);


        name = "OrderComplete";
        title = "Bestellung - Einsenden";
        contentClass = TermsPage.class;


        // The order of adding decides the order on screen: the online entry lands in the first
        // grid column and the CD entry in the second.
        OnlineOrderCommand online = new OnlineOrderCommand(services);
        online.setIconDir(paths.getWizardIconsDir());
        items.add(new CompositeItem(online));

        // The CD option wraps the shared order exporter from services rather than services itself.
        OrderExporter exporter = services.getOrderExporter();
        CdOrder cd = new CdOrder(exporter);
        cd.setIconDir(paths.getWizardIconsDir());
        items.add(new CompositeItem(cd));
    }

    @Override
    protected final void applyTitle()
    {
        super.applyTitle();

        shell.setText("Bestelldatei einsenden");


        /*
         *****  Layout: Basic holding container
         */
        FormLayout root = new FormLayout();
        getComposite().setLayout(root);

        /*
         ***** Content containers
         */
        FormData  leftData;
        FormData  rightData;
        Label     sep;
        FormData  sepData;
        FormData  bottomData;
        // The left pane spans 0 to 75 percent of the width and the top 75 percent of the height;
        // on an 800 by 600 page it covers 600 by 450 pixels.
        leftData = new FormData();
        leftData.top = new FormAttachment(0);
        leftData.left = new FormAttachment(0);
        leftData.right = new FormAttachment(75);
        leftData.bottom = new FormAttachment(75);
        leftPane.setLayoutData(leftData);

        // Vertical separator standing at the 75 percent line, 5 pixels below the top, ending where
        // the left pane ends.
        sep = new Label(getComposite(), SWT.SEPARATOR);
        sepData = new FormData();
        sepData.top = new FormAttachment(0, 5);
        sepData.left = new FormAttachment(75);
        sepData.bottom = new FormAttachment(75);
        sep.setLayoutData(sepData);

        rightData = new FormData();
        rightData.top = new FormAttachment(0);
        // Attaching to the separator makes the right pane start at its right edge and run to the
        // page edge.
        rightData.left = new FormAttachment(sep);
        rightData.right = new FormAttachment(100);
        rightData.bottom = new FormAttachment(75);
        rightPane.setLayoutData(rightData);


        Label sep1 = new Label(getComposite(), SWT.SEPARATOR | SWT.HORIZONTAL);
        FormData sepData1 = new FormData();
        // Horizontal separator just under the left pane, 5 pixels in from each side.
        sepData1.top = new FormAttachment(leftPane);
        sepData1.left = new FormAttachment(0, 5);
        sepData1.right = new FormAttachment(100, -5);
        sep1.setLayoutData(sepData1);


        bottomData = new FormData();
        bottomData.left = new FormAttachment(0);
        bottomData.right = new FormAttachment(100);
        // The bottom pane fills everything between the horizontal separator and the page bottom,
        // roughly the last quarter of the height.
        bottomData.top = new FormAttachment(sep1);
        bottomData.bottom = new FormAttachment(100);
        bottomPane.setLayoutData(bottomData);


        // Options are built only inside the left pane; the right pane gets no children here.
        buildOptions(leftPane);


        /*
         *****  Layout: Bottom
         */
        FormLayout bottomlayout = new FormLayout();
        bottomPane.setLayout(bottomlayout);


        /*
         *****  Infobox Headline
         */
        Label          caption;
        Label          iconLabel;
        FormData       captionData;
        FormData       iconData;
        FormData       textData;
        caption = new Label(bottomPane, SWT.NONE);
        caption.setFont(Fonts.smallFont);
        caption.setText("Fahren Sie mit der Maus über ein Symbol, um eine Beschreibung zu erhalten.");
        // The caption is re-created in bold from the first FontData of its current font, keeping
        // that font's name and height.
        final FontData[] fontData = caption.getFont()
                                           .getFontData();
        int heightPoints = fontData[0].getHeight();
        // Display.getCurrent() is the display of the calling UI thread and is null on any other
        // thread.
        caption.setFont(new Font(Display.getCurrent(), fontData[0].getName(),
                                 heightPoints, SWT.BOLD));
        captionData = new FormData();
        captionData.top = new FormAttachment(0, 10);
        captionData.left = new FormAttachment(0, 10);
        captionData.right = new FormAttachment(100, -10);
        caption.setLayoutData(captionData);

        iconLabel = new Label(bottomPane, SWT.NONE);
        iconLabel.setImage(ImageCache.loadImage(paths.getDirImages() +
                                                "icon_small.png"));
        iconData = new FormData();
        iconData.top = new FormAttachment(caption, 10);
        iconData.left = new FormAttachment(0, 10);
        iconLabel.setLayoutData(iconData);


        /*
         *****  Infobox Hint
         */
        headline = new Label(bottomPane, SWT.NONE);
        headline.setFont(Fonts.smallBoldFont);
        textData = new FormData();
        // Headline and icon share the same top attachment, so both sit 10 pixels below the
        // caption.
        textData.top = new FormAttachment(caption, 10);
        textData.left = new FormAttachment(iconLabel, 10);
        textData.right = new FormAttachment(100, -10);
        headline.setLayoutData(textData);
        // The wrapping hint gets its width from its left and right attachments.
        hint = new Label(bottomPane, SWT.WRAP);
        hint.setFont(Fonts.smallFont);
        textData = new FormData();
        textData.top = new FormAttachment(headline, 5);
        textData.left = new FormAttachment(iconLabel, 10);
        textData.right = new FormAttachment(100, -10);
        hint.setLayoutData(textData);

        bottomPane.layout();

        getComposite().layout();
    }


    /**
     * Fills parent with a header row and a grid of option previews, one per entry in items.
     */
    private void buildOptions(Composite parent)
    {
        parent.setLayout(new FormLayout());


        Composite holder;
        FormData  dimend;
        Label     header;
        Composite bodyFrame;
        FormData  bodyWrapperData;
        GridLayout grid;
        GridLayout bodyGridLayout;
        EmptyLayoutBuilder builder;
        holder = new Composite(parent, SWT.NONE);
        dimend = new FormData();
        dimend.top = new FormAttachment(0, 5);
        dimend.left = new FormAttachment(0, 5);
        dimend.right = new FormAttachment(100, 0);
        holder.setLayoutData(dimend);

        grid = new GridLayout();
        grid.marginHeight = 4;
        grid.marginWidth = 4;
        grid.numColumns = 1;
        grid.horizontalSpacing = 4;
        grid.verticalSpacing = 4;
        
        holder.setLayout(grid);


        header = new Label(holder, SWT.NONE);
        header.setFont(Fonts.largeBoldFont);
        header.setText("Wie möchten Sie Ihre Bestellung einsenden?");


        bodyFrame = new Composite(parent, SWT.NONE);
        bodyWrapperData = new FormData();
        bodyWrapperData.top = new FormAttachment(holder, 5);
        bodyWrapperData.left = new FormAttachment(0, 5);
        // The frame is pinned at the top, left and bottom but not the right, so its width follows
        // its content.
        bodyWrapperData.bottom = new FormAttachment(100, -5);
        bodyFrame.setLayoutData(bodyWrapperData);

        bodyGridLayout = new GridLayout();
        bodyGridLayout.horizontalSpacing = 4;
        bodyGridLayout.verticalSpacing = 4;
        bodyGridLayout.numColumns = 2;
        // Two equal columns: the two items fill one row, and a third item would start a second
        // row.
        bodyGridLayout.makeColumnsEqualWidth = true;
        bodyFrame.setLayout(bodyGridLayout);

        bodyFrame.setBackground(theme.getWidgetBG());


        builder = new EmptyLayoutBuilder(bodyFrame);
        for (Iterator i = items.iterator(); i.hasNext();)
        {
            ControlModel model = (ControlModel)i.next();
            ButtonBase   option = DocumentLoader.loadPreview(builder, model);
            option.setColumns(256);

            // The model's target is stored on the preview under the key "option" for later lookup.
            option.setData("option", model.getTarget());
            option.addMouseTrackListener(hoverListener);

            // FILL_HORIZONTAL plus grabbing extra space makes each preview widen to its column.
            GridData limit = new GridData(GridData.FILL_HORIZONTAL);
            limit.grabExcessHorizontalSpace = true;

            option.setLayoutData(limit);
        }
    }


    /**
     * Shows topic as the bold headline and desc as the wrapping hint; does nothing before
     * applyTitle has built them or after they are disposed.
     */
    public final void setStatus(String topic, String desc)
    {
        if (headline == null)
        {
            return;
        }

        if (headline.isDisposed())
        {
            return;
        }


        headline.setText(topic);
        hint.setText(desc);

        // pack(true) recomputes the hint's size for the new text before the bottom pane is laid
        // out again.
        hint.pack(true);
        bottomPane.layout();
    }

    @Override
    protected final void buildContent()
    {
    }


    @Override
    public final boolean validate()
    {
        return false;
    }


    @Override
    public final Class getStartClass()
    {
        return null;
    }


    @Override
    public final Class getResultClass()
    {
        return contentClass;
    }


    @Override
    public final void release()
    {
    }

    @Override
    public final boolean isFirst()
    {
        // Clears the info box as a side effect each time the wizard asks whether this page is
        // first.
        setStatus("", "");

        return true;
    }


    @Override
    public final boolean isLast()
    {
        return true;
    }


    @Override
    public final boolean isSkippable()
    {
        return true;
    }
}
