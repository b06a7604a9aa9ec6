package de.ixvadex.framework.mvc.views;

import de.ixvadex.ui.control.ControlPresenter;

import java.util.List;

/**
 * A view node that holds the presenters of its sub-views.
 */
public interface ViewNode extends ControlPresenter
{
    /**
     * The widget the children of this node are created in.
     */
    Object getWidget();

    /**
     * The presenters added to this view.
     */
    List getChildren();

    /**
     * Applies the current state to the view.
     */
    void apply();

    ChildProvider getProvider();

    void refresh();

    void addPresenter(ControlPresenter controlPresenter);
}
