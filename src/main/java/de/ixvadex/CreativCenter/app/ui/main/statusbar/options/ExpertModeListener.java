package de.ixvadex.CreativCenter.app.ui.main.statusbar.options;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;

/**
 * listener for switching expert mode on or off
 */
final class ExpertModeListener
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
    ExpertModeListener(ExpertOptions panel)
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
        // The cast holds because this listener is only added to the expert-mode check box.
        Button b = (Button) e.widget;
        // The check box state is passed as it is. The check box itself is then refreshed through
        // ExpertOptions.execute().
        panel.controller.setExpertMode( b.getSelection() );
    }

}
