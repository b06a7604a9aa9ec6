/*
 * Widget bound to a chain link, exposing its model root and a snapshot.
 */
package de.ixvadex.ui.control;

import de.ixvadex.event.dispatch.ChainLink;
import de.ixvadex.framework.mvc.model.ModelComponent;

public interface ControlPresenter extends Widget
{
    void bind(ChainLink listener);

    ModelComponent getRoot();

    Object snapshot();
}
