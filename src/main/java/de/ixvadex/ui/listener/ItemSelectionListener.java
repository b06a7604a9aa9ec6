/*
 * Turns widget selection into a state save: each selection event calls saveState on the
 * ControlStateView given at construction, while default selection is ignored. ButtonWidget and
 * MenuItemWrapper attach it in their addListener.
 */
package de.ixvadex.ui.listener;

import de.ixvadex.ui.control.ControlStateView;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

public final class ItemSelectionListener implements SelectionListener
{
    private ControlStateView action;

    public ItemSelectionListener(ControlStateView action)
    {
        this.action = action;
    }

    /* (non-Javadoc)
     * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
     */
    public final void widgetSelected(SelectionEvent event)
    {
        // The event's contents are not read; only the fact of the selection matters.
        action.saveState();
    }

    /* (non-Javadoc)
     * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
     */
    public final void widgetDefaultSelected(SelectionEvent event)
    {
        // $codepro.audit.disable emptyMethod
    }
}
