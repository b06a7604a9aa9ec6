/*
 * Base control that keeps the model component it was built on and one listener set through bind;
 * refresh does nothing and cannot be overridden.
 */
package de.ixvadex.ui.control;

import de.ixvadex.event.dispatch.ChainLink;
import de.ixvadex.framework.mvc.model.ModelComponent;

public abstract class AbstractControl implements ControlPresenter, Widget
{
    private ModelComponent node;
    /**
     * Null until bind is called; each bind call replaces the previous listener.
     */
    private ChainLink listener;

    public AbstractControl(ModelComponent node)
    {
        this.node = node;
    }

    public final void refresh() {}

    public final ModelComponent getRoot()
    {
        return this.node;
    }

    public ChainLink getListener()
    {
        return this.listener;
    }

    public void bind(ChainLink listener)
    {
        this.listener = listener;
    }
}
