package de.ixvadex.CreativCenter.app.ui.main.statusbar.options;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;

/**
 * listener for switching the grid on or off
 */
final class GridModeListener
    implements SelectionListener
{
    /**
     * main panel
     */
    private ExpertOptions panel;

    /**
     * constructor
     * 
     * @param panel
     */
    GridModeListener(ExpertOptions panel)
    {
        this.panel = panel;
    }

    /**
     * implementation
     */
    public final void widgetDefaultSelected(SelectionEvent e)
    {
        // nothing to do in this case
    }

    /**
     * implementation
     */
    public final void widgetSelected(SelectionEvent e)
    {
        // The cast holds because this listener is only added to the grid check box.
        Button b = (Button) e.widget;
        // The setting is changed through the controller and not written directly. That way
        // ExpertOptions.execute() runs again for every registered UI listener.
        panel.controller.setShowRaster( b.getSelection() );
    }

}
