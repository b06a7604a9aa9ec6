/*
 * Builds the wizard's start page: a grid of action buttons on the left, a scrollable list of
 * recent documents on the right, and a help area below that describes the action under the mouse.
 * The constructor collects seven menu commands into items, and applyTitle then sets the shell
 * title, places the three panes with FormData and calls buildActions, buildRecent and buildHelp in
 * that order. Each action button carries its command's component and the shared ItemHoverListener,
 * which calls showHelp on enter and exit. getStartClass and getResultClass both return null, so
 * goBack and goNext of DialogController build no new page from here.
 */
package de.ixvadex.CreativCenter.app.wizard;

import java.util.ArrayList;
import java.util.Iterator;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.Fonts;
import de.ixvadex.CreativCenter.app.ThemeColors;
import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.core.MainApplication;
import de.ixvadex.CreativCenter.app.ui.controller.HelpMenu;
import de.ixvadex.CreativCenter.app.ui.controller.MainController;
import de.ixvadex.CreativCenter.app.ui.controller.TemplateMenu;
import de.ixvadex.CreativCenter.app.ui.controller.UpdateMenu;
import de.ixvadex.CreativCenter.app.gui.book.NewBookMenu;
import de.ixvadex.CreativCenter.app.gui.book.OpenBookMenu;
import de.ixvadex.CreativCenter.app.order.cd.CdOrder;
import de.ixvadex.CreativCenter.app.order.online.OnlineOrderCommand;
import de.ixvadex.CreativCenter.app.ui.main.DocumentLoader;
import de.ixvadex.basic.ui.ImageCache;
import de.ixvadex.basic.colorpicker.ButtonBase;
import de.ixvadex.basic.colorpicker.ScrolledContent;
import de.ixvadex.settings.PathSettings;
import de.ixvadex.event.dispatch.Pipeline;
import de.ixvadex.layout.EmptyLayoutBuilder;
import de.ixvadex.ui.widget.CompositeItem;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class StartDialog
    extends DialogBase
{
    /**
     * Constructor
     * 
     * @param parent
     * @param context
     * @param locked
     */
    public StartDialog(Composite parent, WizardDialog context, Boolean locked)
    {
        // When super returns, the instance field initializers at the end of the class run in
        // declaration order before the lines below, so items, leftPane and the other panes already
        // exist; the static pathSettings, app and mainController are set when the class loads.
        super( parent, context, locked );

        // ---------------------
        // --- content
        {
            // Each command gets the wizard icon directory and is wrapped in a CompositeItem. The
            // order of adding is the order of the buttons in the three-column grid of
            // buildActions, so the seven items fill rows of 3, 3 and 1.
            NewBookMenu cmd1 = new NewBookMenu( this.mainController );
            cmd1.setIconDir( pathSettings.getWizardIconsDir() );
            this.items.add( new CompositeItem( cmd1 ) );

            // OpenBookMenu, OnlineOrderCommand and CdOrder are built from the application services
            // rather than the main controller; CdOrder takes only its order exporter.
            OpenBookMenu cmd2 = new OpenBookMenu( this.app );
            cmd2.setIconDir( pathSettings.getWizardIconsDir() );
            this.items.add( new CompositeItem( cmd2 ) );

            TemplateMenu cmd3 = new TemplateMenu( this.mainController );
            cmd3.setIconDir( pathSettings.getWizardIconsDir() );
            this.items.add( new CompositeItem( cmd3 ) );

            UpdateMenu cmd4 = new UpdateMenu( this.mainController );
            cmd4.setIconDir( pathSettings.getWizardIconsDir() );
            this.items.add( new CompositeItem( cmd4 ) );

            HelpMenu cmd5 = new HelpMenu( this.mainController );
            cmd5.setIconDir( pathSettings.getWizardIconsDir() );
            this.items.add( new CompositeItem( cmd5 ) );

            OnlineOrderCommand cmd6 = new OnlineOrderCommand( this.app );
            cmd6.setIconDir( pathSettings.getWizardIconsDir() );
            this.items.add( new CompositeItem( cmd6 ) );

            CdOrder cmd7 = new CdOrder( this.app.getOrderExporter() );
            cmd7.setIconDir( pathSettings.getWizardIconsDir() );
            this.items.add( new CompositeItem( cmd7 ) );
        }

        // ---------------------
        // --- title
        this.name = "Start";
        // Replaces the default "Dialog" title, which super.applyTitle writes to the shell.
        this.title = "Programmstart";
    }

    /**
     * sets the title and builds the page layout
     */
    @Override
    protected final void applyTitle()
    {
        // The shell title is set first; the rest of this method builds the page, so the panes stay
        // empty until applyTitle runs.
        super.applyTitle();

        // center
        {
            FormLayout formLayout = new FormLayout();
            this.getComposite().setLayout( formLayout );

            // left
            {
                // The left pane spans 0 to 75 % of the width and of the height, so in an 800 x 600
                // composite it is 600 px wide and 450 px high.
                FormData layoutData1 = new FormData();
                layoutData1.top = new FormAttachment( 0 );
                layoutData1.left = new FormAttachment( 0 );
                layoutData1.right = new FormAttachment( 75 );
                layoutData1.bottom = new FormAttachment( 75 );
                this.leftPane.setLayoutData( layoutData1 );
            }

            // v-divider
            Label vDivider = new Label( this.getComposite(), SWT.SEPARATOR );
            {
                FormData layoutData2 = new FormData();
                layoutData2.top = new FormAttachment( 0, 5 );
                // The vertical divider sits at the 75 % line with a 5 px top gap, and stops at the
                // same 75 % height as both panes.
                layoutData2.left = new FormAttachment( 75 );
                layoutData2.bottom = new FormAttachment( 75 );
                vDivider.setLayoutData( layoutData2 );
            }

            // right
            {
                FormData layoutData3 = new FormData();
                layoutData3.top = new FormAttachment( 0 );
                // The recent pane starts at the divider's right edge and runs to the right border,
                // filling the other quarter of the width.
                layoutData3.left = new FormAttachment( vDivider );
                layoutData3.right = new FormAttachment( 100 );
                layoutData3.bottom = new FormAttachment( 75 );
                this.recentPane.setLayoutData( layoutData3 );
            }

            // h-divider
            Label hDivider = new Label( this.getComposite(), SWT.HORIZONTAL | SWT.SEPARATOR );
            {
                FormData layoutData4 = new FormData();
                // The horizontal divider hangs below the left pane, which ends at 75 % of the
                // height, and is inset 5 px from either side.
                layoutData4.top = new FormAttachment( this.leftPane );
                layoutData4.left = new FormAttachment( 0, 5 );
                layoutData4.right = new FormAttachment( 100, -5 );
                hDivider.setLayoutData( layoutData4 );
            }

            // help
            {
                FormData layoutData5 = new FormData();
                layoutData5.left = new FormAttachment( 0 );
                layoutData5.right = new FormAttachment( 100 );
                // The help pane takes everything from the horizontal divider to the bottom, about
                // the lowest quarter.
                layoutData5.top = new FormAttachment( hDivider );
                layoutData5.bottom = new FormAttachment( 100 );
                this.helpPane.setLayoutData( layoutData5 );
            }

        }
        // build up the left side
        this.buildActions();
        this.buildRecent();
        // helpTitle and helpText exist only after buildHelp, so showHelp, called by the hover
        // listener, works only once applyTitle has run.
        this.buildHelp();
        this.getComposite().layout();
    }

    /**
     * build up the action frame
     */
    private void buildActions()
    {
        // ---------------------
        // --- actionTitle
        {
            // The left pane stacks a title strip at the top, 5 px in from the top and left, and
            // the action bar below it.
            FormLayout formLayout = new FormLayout();
            this.leftPane.setLayout( formLayout );
            Composite actionTitle = new Composite( this.leftPane, 0 );
            // The layout object made here is the one the action bar gets below.
            GridLayout gl = new GridLayout();
            {
                FormData layoutData1 = new FormData();
                layoutData1.top = new FormAttachment( 0, 5 );
                layoutData1.left = new FormAttachment( 0, 5 );
                layoutData1.right = new FormAttachment( 100, 0 );
                actionTitle.setLayoutData( layoutData1 );

                gl.marginHeight = 4;
                gl.marginWidth = 4;
                gl.numColumns = 1;
                gl.horizontalSpacing = 4;
                gl.verticalSpacing = 4;
                actionTitle.setLayout( gl );

                // create items
                Label label = new Label( actionTitle, 0 );
                label.setFont( Fonts.largeBoldFont );
                label.setText( "Was möchten Sie tun?" );
            }

            // ---------------------
            // --- actionBar
            {
                FormData layoutData2 = new FormData();
                // The action bar sits 5 px below the title and 5 px above the bottom; it has no
                // right attachment, so its width comes from the button grid.
                layoutData2.top = new FormAttachment( actionTitle, 5 );
                layoutData2.left = new FormAttachment( 0, 5 );
                layoutData2.bottom = new FormAttachment( 100, -5 );
                this.actionBar.setLayoutData( layoutData2 );

                // the title's grid layout object is shared with the action bar
                gl.numColumns = 3;
                // Because the object is reused, the action bar also gets the 4 px margins and
                // spacing set for the title.
                gl.makeColumnsEqualWidth = true;
                this.actionBar.setLayout( gl );
                this.actionBar.setBackground( themeColors.getWidgetBG() );
                // create items
                EmptyLayoutBuilder container = new EmptyLayoutBuilder( this.actionBar );
                // Each item becomes a button through DocumentLoader.loadPreview. Its component is
                // stored under "so" for ItemHoverListener to read, and all buttons share the one
                // hoverListener.
                Iterator it = this.items.iterator();
                while(it.hasNext())
                {
                    CompositeItem item = (CompositeItem) it.next();
                    ButtonBase b = DocumentLoader.loadPreview( container, item );
                    b.setColumns( 256 );
                    b.setData( "so", item.getComponent() );
                    b.addMouseTrackListener( this.hoverListener );
                    // The buttons fill their cells horizontally, and with makeColumnsEqualWidth
                    // the three columns stay the same width.
                    GridData layoutData3 = new GridData( GridData.FILL_HORIZONTAL );
                    layoutData3.grabExcessHorizontalSpace = true;
                    b.setLayoutData( layoutData3 );
                }
            }
        }
    }

    /**
     * build up the recent documents frame
     */
    private void buildRecent()
    {
        // The recent pane stacks a title strip at the top and the bordered list below it.
        FormLayout formLayout = new FormLayout();
        this.recentPane.setLayout( formLayout );
        // ---------------------
        // --- recentTitle
        Composite recentTitle = new Composite( this.recentPane, 0 );
        // ---------------------
        // --- recentBar
        Composite recentBar = new Composite( this.recentPane, 0 );
        {
            FormData layoutData1 = new FormData();
            layoutData1.top = new FormAttachment( 0, 5 );
            layoutData1.left = new FormAttachment( 0, 5 );
            layoutData1.right = new FormAttachment( 100, 5 );
            recentTitle.setLayoutData( layoutData1 );

            GridLayout gl = new GridLayout();
            gl.marginHeight = 4;
            gl.marginWidth = 4;
            gl.numColumns = 1;
            gl.horizontalSpacing = 4;
            gl.verticalSpacing = 4;
            recentTitle.setLayout( gl );

            // create items
            Label label = new Label( recentTitle, 0 );
            label.setFont( Fonts.largeBoldFont );
            label.setText( "Zuletzt geöffnet:" );
        }

        // recent list
        {
            FormData layoutData2 = new FormData();
            layoutData2.top = new FormAttachment( recentTitle, 5 );
            layoutData2.left = new FormAttachment( 0, 5 );
            layoutData2.right = new FormAttachment( 100, -5 );
            layoutData2.bottom = new FormAttachment( 100, -5 );
            recentBar.setLayoutData( layoutData2 );
            // The list frame has the border colour and 1 px margins, and the white scrolled
            // composite fills it, so the border colour shows as a 1 px frame around the list.
            recentBar.setBackground( themeColors.getWidgetBorder() );

            GridLayout gl = new GridLayout();
            gl.horizontalSpacing = 1;
            gl.verticalSpacing = 1;
            gl.numColumns = 1;
            gl.marginHeight = 1;
            gl.marginWidth = 1;
            recentBar.setLayout( gl );
        }

        // scrolledComposite
        ScrolledComposite scrolledComposite = new ScrolledContent( recentBar, SWT.V_SCROLL );
        GridData layoutData3 = new GridData( GridData.FILL_BOTH );
        layoutData3.grabExcessHorizontalSpace = true;
        layoutData3.grabExcessVerticalSpace = true;
        scrolledComposite.setLayoutData( layoutData3 );
        scrolledComposite.setBackground( themeColors.getWhite() );
        // Expanding in both directions stretches the content to the viewport; the 300 x 300
        // minimum set here is replaced by setMinSize further down.
        scrolledComposite.setExpandHorizontal( true );
        scrolledComposite.setExpandVertical( true );
        scrolledComposite.setMinWidth( 300 );
        scrolledComposite.setMinHeight( 300 );
        scrolledComposite.setSize( 300, 300 );

        // --- add content ---
        EmptyLayoutBuilder layoutBuilder = new EmptyLayoutBuilder( scrolledComposite );
        // The recent-documents page is built into the scrolled composite, and pages is kept so
        // release can dispose it; its result snapshot becomes the scrolled content.
        this.pages = new ToolbarPage( this.app ).build( layoutBuilder );
        Composite container = (Composite) this.pages.getResult().snapshot();
        // With SWT.DEFAULT for both hints, this is the content's unconstrained preferred size.
        Point preferredSize = container.computeSize( SWT.DEFAULT, SWT.DEFAULT );
        // Using the preferred size as the minimum makes the vertical scroll bar appear as soon as
        // the pane is shorter than the list.
        scrolledComposite.setMinSize( preferredSize );
        scrolledComposite.setContent( container );
        scrolledComposite.layout();
    }

    /**
     * build up the help frame
     */
    private void buildHelp()
    {
        {
            // The help pane puts the hint text at the top, 10 px in; below it the icon on the
            // left, and the title and description to its right.
            FormLayout formLayout = new FormLayout();
            this.helpPane.setLayout( formLayout );
        }

        // hint label
        Label hintLabel = new Label( this.helpPane, 0 );
        {
            hintLabel.setFont( Fonts.smallBoldFont );
            FormData layoutData1 = new FormData();
            layoutData1.top = new FormAttachment( 0, 10 );
            layoutData1.left = new FormAttachment( 0, 10 );
            layoutData1.right = new FormAttachment( 100, -10 );
            hintLabel.setLayoutData( layoutData1 );
            hintLabel.setText( "Fahren Sie mit der Maus über ein Symbol, um eine Beschreibung zu erhalten." );
        }

        // help icon
        Label helpIcon = new Label( this.helpPane, 0 );
        {
            // smallIcon is loaded from the image directory when each StartDialog is created.
            helpIcon.setImage( this.smallIcon );
            FormData layoutData1 = new FormData();
            layoutData1.top = new FormAttachment( hintLabel, 10 );
            layoutData1.left = new FormAttachment( 0, 10 );
            helpIcon.setLayoutData( layoutData1 );
        }

        // help title
        {
            this.helpTitle = new Label( this.helpPane, 0 );
            FormData layoutData2 = new FormData();
            layoutData2.top = new FormAttachment( hintLabel, 10 );
            layoutData2.left = new FormAttachment( helpIcon, 10 );
            layoutData2.right = new FormAttachment( 100, -10 );
            this.helpTitle.setFont( Fonts.smallBoldFont );
            this.helpTitle.setLayoutData( layoutData2 );
        }

        // help text
        {
            // SWT.WRAP together with the left and right attachments lets a long description wrap
            // to the pane's width.
            this.helpText = new Label( this.helpPane, SWT.WRAP );
            this.helpText.setFont( Fonts.smallFont );
            FormData layoutData3 = new FormData();
            layoutData3.top = new FormAttachment( helpTitle, 5 );
            layoutData3.left = new FormAttachment( helpIcon, 10 );
            layoutData3.right = new FormAttachment( 100, -10 );
            this.helpText.setLayoutData( layoutData3 );
        }
        this.helpPane.layout();
    }

    /**
     * shows the help title and text
     * 
     * @param title
     * @param text
     */
    public final void showHelp(String title, String text)
    {
        // Called with an alias and title on mouse enter and with two empty strings on exit, which
        // clears the area; both labels must already exist from buildHelp.
        this.helpTitle.setText( title );
        this.helpText.setText( text );
    }

    /**
     * Empty, because the content is built in the constructor and in applyTitle.
     */
    @Override
    protected final void buildContent()
    {
    }

    /**
     * With null here, DialogController.goBack returns without changing the page.
     */
    @Override
    public final Class getStartClass()
    {
        return null;
    }

    /**
     * The start page reports itself neither last, first nor skippable.
     */
    @Override
    public final boolean isLast()
    {
        return false;
    }

    @Override
    public final boolean isFirst()
    {
        return false;
    }

    @Override
    public final boolean isSkippable()
    {
        return false;
    }

    /**
     * With null here, goNext sets pageClass to null and builds no layout; this also makes
     * onCancel, which calls goNext, leave the page as it is.
     */
    @Override
    public final Class getResultClass()
    {
        return null;
    }

    @Override
    public final void release()
    {
        // pages is set only in buildRecent, so release must come after applyTitle; disposing the
        // three panes also disposes the labels, dividers' siblings and buttons inside them.
        this.pages.dispose();

        // left side
        this.leftPane.dispose();

        // center
        this.recentPane.dispose();
        this.helpPane.dispose();
    }

    /**
     * Always true, since the start page has no input to check.
     */
    @Override
    public final boolean validate()
    {
        return true;
    }

    /**
     * path-settings
     */
    private static PathSettings pathSettings = AppComponents.getInstance().getCoreComponent();

    /**
     * systemwide colors by config
     */
    private static final ThemeColors themeColors = AppComponents.getInstance().getThemeColors();

    /**
     * small icon
     */
    private final Image smallIcon = ImageCache.loadImage( pathSettings.getDirImages() + "icon_small.png" );

    // --------------------------------------------------------------
    // main panels
    // --------------------------------------------------------------
    /**
     * pane to the left
     */
    private final Composite leftPane = new Composite( this.getComposite(), 0 );

    /**
     * actionBar
     */
    private Composite actionBar = new Composite( this.leftPane, 0 );

    /**
     * recent pane
     */
    private final Composite recentPane = new Composite( this.getComposite(), 0 );

    /**
     * help pane
     */
    private final Composite helpPane = new Composite( this.getComposite(), 0 );

    /**
     * help title
     */
    private Label helpTitle;

    /**
     * help text
     */
    private Label helpText;

    /**
     * mouse hover listener
     */
    private MouseTrackListener hoverListener = new ItemHoverListener( this );

    // --------------------------------------------------------------
    // services
    // --------------------------------------------------------------
    /**
     * app
     */
    private static AppServices app = MainApplication.notifyItems();

    /**
     * mainController as action controller
     */
    private static MainController mainController = MainController.getInstance();

    // ---------------------------------------------------------------
    // common components
    // ---------------------------------------------------------------
    /**
     * actions
     */
    private ArrayList items = new ArrayList();

    // --------------------------------------------------------------
    // pages
    // --------------------------------------------------------------
    /**
     * pages
     */
    private Pipeline pages;

}
