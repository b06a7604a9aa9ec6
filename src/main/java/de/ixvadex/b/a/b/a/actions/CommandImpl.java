package de.ixvadex.b.a.b.a.actions;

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
    /**
     * The widget must be a ProgressBarControl and the command a ResultSource, because the
     * overrides below cast to these types.
     */
    public CommandImpl(final ProgressBarControl widget2, final ResultSource command)
    {
        super(widget2, command);
    }
    @Override
    public void start2()
    {
        super.start2();
        ((ProgressBarControl)super.getControl()).setValue(((ResultSource)super.getDefinition()).isCurrentPage());
    }
    @Override
    public ControlPresenter getControl()
    {
        return (ProgressBarControl)super.getControl();
    }
    @Override
    public ManagedContext getDefinition()
    {
        return (ResultSource)super.getDefinition();
    }
}
