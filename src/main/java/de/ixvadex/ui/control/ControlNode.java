/*
 * Pipeline stage that updates, disposes and reports its presenter.
 */
package de.ixvadex.ui.control;

import de.ixvadex.event.dispatch.Pipeline;

public interface ControlNode extends Pipeline
{
    void update();

    void dispose();

    ControlPresenter getResult();
}
