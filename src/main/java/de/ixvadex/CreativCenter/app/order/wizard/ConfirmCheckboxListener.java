/*
 * Copies the confirmation checkbox state into the check page's confirmed flag, which later decides
 * whether the wizard may move on.
 */
package de.ixvadex.CreativCenter.app.order.wizard;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;

final class ConfirmCheckboxListener implements SelectionListener
{
    private OrderCheckPage page;

    ConfirmCheckboxListener(OrderCheckPage page)
    {
        this.page = page;
    }

    public final void widgetDefaultSelected(SelectionEvent evt)
    {
    }


    public final void widgetSelected(SelectionEvent evt)
    {
        // The cast assumes the listener is attached only to a Button.
        Button button = (Button)evt.widget;

        page.confirmed = button.getSelection();
    }
}
