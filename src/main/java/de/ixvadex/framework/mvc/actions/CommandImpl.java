/*
 * Wraps a progress bar control and a result source as a control view, and on each update copies
 * the source's isCurrentPage state into the bar.
 */
package de.ixvadex.framework.mvc.actions;

import de.ixvadex.ui.control.ControlPresenter;
import de.ixvadex.ui.control.ControlView;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.context.fire.ResultSource;
import de.ixvadex.ui.progress.ProgressBarControl;

/**
 * A control view that applies the state of its result source to its control on update.
 */
public final class CommandImpl
        extends ControlView
{
    public CommandImpl(final ProgressBarControl widget2, final ResultSource command)
    {
        super(widget2, command);
    }
    @Override
    public void update()
    {
        super.update();
        ((ProgressBarControl)super.getResult()).setValue(((ResultSource)super.getDefinition()).isCurrentPage());
    }
    @Override
    public ControlPresenter getResult()
    {
        return (ProgressBarControl)super.getResult();
    }
    @Override
    public ManagedContext getDefinition()
    {
        return (ResultSource)super.getDefinition();
    }
}
