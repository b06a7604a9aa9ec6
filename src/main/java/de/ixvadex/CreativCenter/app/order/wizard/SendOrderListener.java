/*
 * Starts a new OrderSendJob on each button click, with a new DocumentPanel as the progress
 * display.
 */
package de.ixvadex.CreativCenter.app.order.wizard;

import de.ixvadex.CreativCenter.app.ui.canvas.DocumentPanel;
import de.ixvadex.basic.ui.Worker;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

final class SendOrderListener implements SelectionListener
{
    private OrderCheckPage page;

    SendOrderListener(OrderCheckPage page)
    {
        this.page = page;
    }

    public final void widgetDefaultSelected(SelectionEvent evt)
    {
    }


    public final void widgetSelected(SelectionEvent evt)
    {
        Worker job = new OrderSendJob(page);

        DocumentPanel panel = new DocumentPanel("Buch prüfen",
                                                "Ihr Buch wird gepr\u00fcft.",
                                                null);
        // execute must come before start, since the job's run method reports to the panel given
        // here.
        job.execute(panel);
        job.start();
    }
}
