/*
 * Forwards a selection to onBack of the owner's current dialog, which in DialogBase calls goBack
 * on the dialog's context and may be overridden by a page; default selection does nothing.
 */
package de.ixvadex.CreativCenter.app.wizard;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

final class BackListener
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
    BackListener(WizardDialog owner)
    {
        this.owner = owner;
    }

    /**
     * implementation
     */
    public void widgetSelected(SelectionEvent e)
    {
        // show previous dialog
        owner.dialog.onBack();
    }

    /**
     * implementation
     */
    public void widgetDefaultSelected(SelectionEvent e)
    {
    }

}
