/*
 * Loops until shutdown is called. Each pass sleeps DocConfig.REFRESH_DELAY, then checks the
 * owner's pending flag. The flag is cleared before the refresh is forwarded, so a request that
 * arrives during the call sets it again and is served on the next pass.
 */
package de.ixvadex.CreativCenter.app.ui.canvas;

import de.ixvadex.doc.DocConfig;

// forwards pending refresh requests to the listener at a fixed interval
final class PollThread extends Thread
{
    private ThreadedListener owner;

    private DragHost listener;

    /**
     * Checked once per pass, so after shutdown the loop ends once the current sleep is over.
     */
    private boolean stopped = false;


    public PollThread(ThreadedListener owner, DragHost listener)
    {
        super();
        this.owner = owner;
        this.listener = listener;
    }


    public final void run()
    {
        while (!this.stopped)
        {
            try
            {
                sleep(DocConfig.REFRESH_DELAY);
                if (this.owner.pending)
                {
                    this.owner.pending = false;
                    this.listener.requestRefresh();
                }
            }
            catch (Exception exc)
            {
                // An exception from sleeping or from the refresh is printed, and the loop keeps
                // running.
                exc.printStackTrace();
            }
        }
        System.out.println("rip pt!");
    }


    protected final void shutdown()
    {
        this.stopped = true;
        // Clearing the listener drops the thread's reference to the host.
        this.listener = null;
    }
}
