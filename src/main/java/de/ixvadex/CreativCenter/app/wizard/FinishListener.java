/*
 * On any event it is registered for, tells the owning wizard to dispose itself through
 * disposeWizard; the event's fields are not read.
 */
package de.ixvadex.CreativCenter.app.wizard;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

final class FinishListener
    implements Listener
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
    FinishListener(WizardDialog owner)
    {
        this.owner = owner;
    }

    /**
     * implementation
     */
    public final void handleEvent(Event event)
    {
        owner.disposeWizard();
    }

}
