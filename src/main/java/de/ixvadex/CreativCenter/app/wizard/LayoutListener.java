/*
 * On any event it is registered for, lays out the owning wizard's shell again so its children are
 * resized and placed; the event itself is not read.
 */
package de.ixvadex.CreativCenter.app.wizard;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

final class LayoutListener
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
    LayoutListener(WizardDialog owner)
    {
        this.owner = owner;
    }

    /**
     * implementation
     */
    public final void handleEvent(Event event)
    {
        owner.shell.layout();
    }

}
