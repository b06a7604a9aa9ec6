/*
 * Saves a ControlStateView's state when a mouse button is released over the widget; presses and
 * double-clicks do nothing. CompositeWidget attaches it in its addListener.
 */
package de.ixvadex.ui.listener;

import de.ixvadex.ui.control.ControlStateView;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;

public final class MouseClickListener implements MouseListener
{
    private ControlStateView action;

    public MouseClickListener(ControlStateView action)
    {
        this.action = action;
    }

    /* (non-Javadoc)
     * @see org.eclipse.swt.events.MouseListener#mouseDoubleClick(org.eclipse.swt.events.MouseEvent)
     */
    public final void mouseDoubleClick(MouseEvent event)
    {
    }

    /* (non-Javadoc)
     * @see org.eclipse.swt.events.MouseListener#mouseDown(org.eclipse.swt.events.MouseEvent)
     */
    public final void mouseDown(MouseEvent event)
    {
    }

    /* (non-Javadoc)
     * @see org.eclipse.swt.events.MouseListener#mouseUp(org.eclipse.swt.events.MouseEvent)
     */
    public final void mouseUp(MouseEvent event)
    {
        // Runs on every release, whichever button it was; a double-click, which SWT reports with
        // two mouseUp events, saves twice.
        action.saveState();
    }
}
