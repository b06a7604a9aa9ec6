/*
 * Runs every preflight check of an OrderCheckPage in array order, reporting progress to the
 * ProgressDialog set by execute.
 */
package de.ixvadex.CreativCenter.app.order.wizard;

import de.ixvadex.ActionCodes;
import de.ixvadex.basic.listener.ValueListener;
import de.ixvadex.basic.ui.ProgressDialog;
import de.ixvadex.basic.ui.Worker;

final class OrderSendJob extends Worker
{
    private ProgressDialog output;
    private OrderCheckPage page;

    OrderSendJob(OrderCheckPage page)
    {
        super();

        this.page = page;
    }


    @Override
    public final void run()
    {
        /*
         * Run all book checks
         */
        int sum = 0;
        output.onCountChanged(10);
        
        
        for (int x = 0, max = page.options.length; x < max; x++)
        {
            output.onMessage(page.options[x].hint);

            // Each check is passed the value returned by the one before, starting from 0.
            sum = page.options[x].runCheck(output, sum, 0.25);
        }


        output.onEvent(ActionCodes.ACTION_PERFORMED);
    }


    /**
     * Must be called before run, which reports to the stored dialog; the argument has to be a
     * ProgressDialog or the cast throws.
     */
    @Override
    public final void execute(ValueListener action)
    {
        output = (ProgressDialog)action;
    }
}
