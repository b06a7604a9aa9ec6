/*
 * Forwards a selection to finish on the owner's current dialog; DialogBase.finish calls
 * showAssistantIfEnabled on the context, not goNext.
 */
package de.ixvadex.CreativCenter.app.wizard;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

final class NextListener
    implements SelectionListener
{
    /**
     * owner
     */
    private WizardDialog owner;

    /**
     * Constructor
     * 
     * @param owner
     */
    NextListener(WizardDialog owner)
    {
        this.owner = owner;
    }

    /**
     * implementation
     */
    public void widgetSelected(SelectionEvent e)
    {
        // show next dialog
        owner.dialog.finish();
    }

    /**
     * Default selection, such as pressing Enter, does nothing.
     */
    public void widgetDefaultSelected(SelectionEvent e)
    {
    }
}
