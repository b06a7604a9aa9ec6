/*
 * Base control node that pairs one presenter with a list of event sinks. addListener stores a sink
 * and attaches it to this group. start runs update, stop stops each sink in the order they were
 * added, and dispose disposes the presenter before releasing each sink.
 */
package de.ixvadex.ui.control;

import de.ixvadex.event.dispatch.EventSink;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ControlGroup implements ControlNode
{
    private final ControlPresenter control;
    /**
     * Holds only EventSink objects added through addListener; the list is private and nothing in
     * this class removes entries.
     */
    private final List children;

    public ControlGroup(ControlPresenter control)
    {
        this.control = control;
        this.children = new ArrayList();
    }

    public ControlPresenter getResult()
    {
        return this.control;
    }

    public final void addListener(EventSink sink)
    {
        // A null sink is ignored, not stored.
        if (sink == null)
        {
            return;
        }
        else
        {
            this.children.add(sink);
            sink.attach(this);
            return;
        }
    }

    /**
     * Starts the node by applying the current state of its model to the control.
     */
    public void start()
    {
        this.update();
    }

    // Disposes the control, then releases every registered sink.
    public void dispose()
    {
        this.control.dispose();
        Iterator iterator = this.children.iterator();

        while(iterator.hasNext())
        {
            EventSink sink;
            (sink = (EventSink)iterator.next()).release();
        }
    }

    /**
     * Unlike dispose, this leaves the presenter untouched and only stops the sinks.
     */
    public void stop()
    {
        Iterator iterator = this.children.iterator();

        while(iterator.hasNext())
        {
            EventSink sink;
            (sink = (EventSink)iterator.next()).stop();
        }
    }
}
