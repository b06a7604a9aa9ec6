package de.ixvadex.event.dispatch;

import de.ixvadex.ui.control.ControlGroup;

/**
 * Receives the life of a control group it is added to: attached when added, stopped with the group
 * and released when the group is disposed.
 */
public interface EventSink
{
    void attach(ControlGroup group);

    void stop();

    /**
     * Called last, after stop, when the group is disposed.
     */
    void release();
}
