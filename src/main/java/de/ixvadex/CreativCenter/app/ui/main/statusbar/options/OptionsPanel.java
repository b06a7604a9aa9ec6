/*
 * Builds a status bar with two check boxes on the left, for expert mode and for the grid, and a
 * status label filling the rest of the width. The check boxes are created here but stored in the
 * ExpertOptions object, whose listeners pass each click on to the controller, while
 * ExpertOptions.execute copies the current settings back into the boxes. The panel calls execute
 * once, then attaches the options to the controller's UI listeners, and dispose detaches them
 * again.
 */
package de.ixvadex.CreativCenter.app.ui.main.statusbar.options;

import de.ixvadex.CreativCenter.app.Fonts;
import de.ixvadex.CreativCenter.app.ui.controller.MainController;
import de.ixvadex.info.AppInfo;
import de.ixvadex.layout.EmptyLayoutBuilder;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Status bar with the expert mode and grid options and a status line
 */
public final class OptionsPanel
    extends Composite
{

    /**
     * main controller
     */
    private final MainController app;

    /**
     * expert mode and grid options
     */
    private final ExpertOptions options;

    /**
     * label
     */
    private final Label statusLabel;

    /**
     * Constructor
     * 
     * @param parent
     * @param style
     */
    public OptionsPanel(Composite parent, int style)
    {
        // The panel is always created with style 0, whatever style is passed, and takes the
        // parent's background so it blends in.
        super( parent, 0 );
        super.setBackground( parent.getBackground() );
        // get the controller
        this.app = MainController.getInstance();
        // set the main layout
        FormLayout mainLayout = new FormLayout();
        // Leaves 3 px above and below every child; computeSize separately keeps the height at
        // least 4 px above the label's preferred height.
        mainLayout.marginHeight = 3;
        this.setLayout( mainLayout );
        // build up the left side
        Composite container;
        {
            container = new Composite( this, 0 );
            container.setBackground( this.getBackground() );
            // layout data
            FormData layoutData = new FormData();
            // The container is pinned 2 px from the left, top and bottom edges but has no right
            // attachment, so its width is the preferred width of the check boxes, and the status
            // label starts 2 px after it.
            layoutData.left = new FormAttachment( 0, 2 );
            layoutData.bottom = new FormAttachment( 100, -2 );
            layoutData.top = new FormAttachment( 0, 2 );
            container.setLayoutData( layoutData );
            EmptyLayoutBuilder builder = new EmptyLayoutBuilder( container );
            // The buttons are assigned straight into the package fields of ExpertOptions below,
            // and both must exist before execute is called, because execute sets the selection of
            // each.
            this.options = new ExpertOptions( this.app, builder );

            // -----------------------------------
            // --- set the layout to cell ---
            FormLayout layout = new FormLayout();
            options.getComposite().setLayout( layout );
            // expert mode button
            {
                FormData formData = new FormData();
                formData.top = new FormAttachment( 0 );
                options.expertButton = new Button( options.getComposite(), SWT.CHECK );
                options.expertButton.setFont( de.ixvadex.basic.ui.Fonts.labelFont );
                options.expertButton.setLayoutData( formData );
                options.expertButton.setText( "Experten-Modus" );
                options.expertButton.setBackground( options.getComposite().getBackground() );
                // A click passes the box's new selection to controller.setExpertMode; the grid box
                // below does the same through setShowRaster.
                ExpertModeListener l1 = new ExpertModeListener( options );
                options.expertButton.addSelectionListener( l1 );
            }
            // grid button
            {
                FormData formData = new FormData();
                formData.top = new FormAttachment( 0 );
                // The grid box sits options.spacing (5) px to the right of the expert box, and
                // both are aligned to the top.
                formData.left = new FormAttachment( options.expertButton, options.spacing );
                options.gridButton = new Button( options.getComposite(), SWT.CHECK );
                options.gridButton.setFont( de.ixvadex.basic.ui.Fonts.labelFont );
                options.gridButton.setLayoutData( formData );
                options.gridButton.setBackground( options.getComposite().getBackground() );
                options.gridButton.setText( "Raster" );
                GridModeListener l1 = new GridModeListener( options );
                options.gridButton.addSelectionListener( l1 );
            }
            // layout the options object
            options.getComposite().layout();
            // - execute the options
            options.execute();
            // - register for ui events
            this.options.attach();
        }

        // -----------------------
        // --- status line
        this.statusLabel = new Label( this, 8521728 );
        this.statusLabel.setFont( Fonts.smallFont );
        this.statusLabel.setBackground( this.getBackground() );
        // Until setStatus is called, the label shows the application version.
        this.statusLabel.setText( AppInfo.getInstance().getVersion().toString() );
        FormData layoutData2 = new FormData();
        layoutData2.left = new FormAttachment( container, 2 );
        layoutData2.right = new FormAttachment( 100, -2 );
        this.statusLabel.setLayoutData( layoutData2 );
    }

    /**
     * Computes the preferred size; without a height hint the height is at least the status line's height
     */
    @Override
    public final Point computeSize(int wHint, int hHint)
    {
        // A hint other than SWT.DEFAULT (-1) is returned as given; with no height hint, the height
        // is raised to the label's preferred height plus 4, so a 15 px label gives at least 19 px
        // even if the layout asks for 12.
        Point p = super.computeSize( wHint, hHint );
        if(wHint != -1)
        {
            p.x = wHint;
        }
        if(hHint != -1)
        {
            p.y = hHint;
        }
        else
        {
            Point ps = statusLabel.computeSize( -1, -1 );
            if(p.y < ps.y + 4)
            {
                p.y = ps.y + 4;
            }
        }
        return p;
    }

    /**
     * set the status-line content
     * 
     * @param content
     */
    public final void setStatus(String content)
    {
        this.statusLabel.setText( content );
    }

    /**
     * release the parts
     */
    @Override
    public final void dispose()
    {
        // Removes the options from the controller's UI listeners, undoing attach from the
        // constructor, before the check boxes are disposed along with the panel.
        this.options.detach();
        super.dispose();
    }

}
