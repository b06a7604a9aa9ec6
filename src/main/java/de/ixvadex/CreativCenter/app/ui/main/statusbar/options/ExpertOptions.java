package de.ixvadex.CreativCenter.app.ui.main.statusbar.options;

import de.ixvadex.CreativCenter.app.ui.controller.Action;
import de.ixvadex.CreativCenter.app.ui.controller.MainController;
import de.ixvadex.basic.ui.BaseComposite;
import de.ixvadex.doc.UiSettings;
import de.ixvadex.framework.mvc.views.ViewNode;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Status-bar part that shows the expert-mode and grid check boxes. It implements Action so that
 * the controller can call execute() whenever the UI state changes.
 */
public final class ExpertOptions
    extends BaseComposite
    implements Action
{
    /**
     * This is read in the constructor and then again on every execute(), so the check boxes always
     * show the current stored values.
     */
    private UiSettings settings;
    
    /**
     * controller
     */
    final MainController controller;

    /**
     * expert mode check box
     */
    Button expertButton;

    /**
     * grid check box
     */
    Button gridButton;

    /**
     * horizontal gap between the check boxes
     */
    int spacing = 5;

    /**
     * Constructor
     * 
     * @param controller
     * @param parent
     */
    public ExpertOptions(MainController controller, ViewNode parent)
    {
        // The parent node's control must be a Composite, or this cast throws ClassCastException.
        super( (Composite) parent.getWidget() );
        this.controller = controller;
        this.settings = UiSettings.getInstance();
    }

    /**
     * action implementation: shows the current settings
     */
    public final void execute()
    {
        // This only reads the settings and copies them into the check boxes. Changes go the other
        // way, through the controller in the listeners. The buttons must be assigned before the
        // first call, or this throws NullPointerException.
        int mode = settings.getUiMode();
        // 46 is the expert ui mode
        expertButton.setSelection( mode == 46 );
        gridButton.setSelection( settings.isShowRaster() );
    }

    /**
     * detach function
     */
    public final void detach()
    {
        // This undoes attach(). Without it the controller keeps calling execute() on disposed
        // buttons.
        controller.removeUIListener( this );
    }

    /**
     * attach function
     */
    public final void attach()
    {
        // Registers this panel so that later UI changes reach execute(). Each attach() needs a
        // matching detach().
        controller.addUIListener( this );
    }

}
