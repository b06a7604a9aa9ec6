package de.ixvadex.event.dispatch;

import de.ixvadex.ui.control.ControlPresenter;

/**
 * Handle of a built node of a view: it can be started, brought up to date with its model, stopped
 * and disposed, and it gives the presenter it was built around.
 */
public interface Pipeline extends Lifecycle
{
    /**
     * Applies the current state of the model to the presenter.
     */
    void update();

    /**
     * Disposes the presenter and releases everything attached to it.
     */
    void dispose();

    /**
     * The presenter this node was built around; after dispose, that presenter is disposed too.
     */
    ControlPresenter getResult();
}
