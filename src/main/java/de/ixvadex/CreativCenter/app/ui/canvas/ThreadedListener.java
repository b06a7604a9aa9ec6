/*
 * Wraps a DragHost and coalesces its refresh requests. requestRefresh only sets a pending flag.
 * The PollThread launched by start checks that flag once per REFRESH_DELAY and forwards a single
 * refresh to the wrapped host, so a burst of requests in one interval causes one repaint. Every
 * other call goes straight to the wrapped host.
 */
package de.ixvadex.CreativCenter.app.ui.canvas;

import de.ixvadex.CreativCenter.app.ui.dnd.DropReceiver;
import de.ixvadex.CreativCenter.app.preview.canvas.PageHitTester;
import de.ixvadex.framework.mvc.positions.PositionListener;
import de.ixvadex.render.measure.Painter;

public final class ThreadedListener implements DragHost
{
    private final DragHost delegate;

    private PollThread timer;

    /**
     * When false, refresh requests are dropped rather than queued.
     */
    private boolean active = true;

    /**
     * Volatile because it is set on the caller's thread and read and cleared on the poll thread.
     */
    volatile boolean pending;


    public ThreadedListener(DragHost listener)
    {
        this.delegate = listener;
        // The poll thread gets the wrapped host directly, so forwarded refreshes bypass this
        // wrapper and its active flag.
        this.timer = new PollThread(this, listener);
    }


    public final void addDragSource(PageHitTester doc)
    {
        this.delegate.addDragSource(doc);
    }


    public final void addDropTarget(DropReceiver target)
    {
        this.delegate.addDropTarget(target);
    }


    public final void addMouseHandler(PositionListener handler)
    {
        this.delegate.addMouseHandler(handler);
    }


    public final void setActive(boolean yes)
    {
        this.active = yes;
    }


    public final void requestRefresh()
    {
        // Only marks the request; nothing is forwarded until the poll thread's next pass.
        if (this.active) this.pending = true;
    }


    public final void dispose()
    {
        // The poll thread is stopped and loses its host reference before the host is disposed.
        this.timer.shutdown();
        this.delegate.dispose();
    }


    public final void addContent(Painter builder)
    {
        this.delegate.addContent(builder);
    }


    public final void start()
    {
        // Must be called once for refreshes to reach the host; until then they only set the flag.
        this.timer.start();
    }
}
