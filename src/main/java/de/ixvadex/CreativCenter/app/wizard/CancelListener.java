/*
 * Forwards a selection to onCancel of the owner's current dialog; DialogBase makes onCancel final
 * and has it call goNext on the context, the same step a result page takes. Default selection is
 * ignored.
 */
package de.ixvadex.CreativCenter.app.wizard;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

final class CancelListener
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
    CancelListener(WizardDialog owner)
    {
        this.owner = owner;
    }

    /**
     * implementation
     */
    public void widgetSelected(SelectionEvent e)
    {
        // cancel the dialog
        owner.dialog.onCancel();
    }

    /**
     * implementation
     */
    public void widgetDefaultSelected(SelectionEvent e)
    {
    }

}
