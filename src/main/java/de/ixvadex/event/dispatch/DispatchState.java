package de.ixvadex.event.dispatch;

import de.ixvadex.context.ContextHolder;
import de.ixvadex.context.SessionContext;
import de.ixvadex.ui.control.ControlGroup;

import org.eclipse.swt.widgets.Display;

/**
 * Observer of a model that brings a built view node up to date when the model changes. It is
 * started when it is attached to the node, and registers on its model in start and unregisters in
 * stop.
 */
public abstract class DispatchState implements EventSink
{
    public ControlGroup node;

    /**
     * The node is set before start runs, so a start that updates at once already sees the group.
     */
    public final void attach(final ControlGroup group)
    {
        this.node = group;
        this.start();
    }

    /**
     * Registers on the model.
     */
    public abstract void start();

    /**
     * Unregisters from the model.
     */
    public abstract void stop();

    /**
     * Clearing the node makes an update still queued on the UI thread do nothing.
     */
    public final void release()
    {
        this.stop();
        this.node = null;
    }

    /**
     * Applies the model's current state to the node; does nothing while not attached. Models
     * change on the action history's thread: from there the update is queued on the UI thread.
     */
    public final void update()
    {
        final SessionContext session = ContextHolder.current;
        // Off the UI thread with no session or config, the update runs on the calling thread. The
        // queued run re-enters on the UI thread and does not queue again.
        if (Display.getCurrent() == null && session != null && session.getConfig() != null)
        {
            session.getConfig().runAsync(new Runnable() { public void run() { update(); } });
            return;
        }
        // Read once into a local, so a release on another thread cannot null it between the check
        // and the call.
        final ControlGroup group = this.node;
        if (group != null)
        {
            group.update();
        }
    }
}
