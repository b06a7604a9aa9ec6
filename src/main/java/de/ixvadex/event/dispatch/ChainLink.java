package de.ixvadex.event.dispatch;

import de.ixvadex.framework.mvc.views.Context;
import de.ixvadex.framework.mvc.views.ViewNode;

/**
 * A link of a view chain: it builds its part of the view under a parent node.
 */
public interface ChainLink
{
    /**
     * The style, store and layout data the link builds from.
     */
    Context getTarget();

    /**
     * Whether the link has something to show, for example a command that can run.
     */
    boolean isDone();

    /**
     * Builds the presenter of this link under the parent and returns the node that drives it.
     */
    Pipeline dispatch(ViewNode parent);

    /**
     * Sets the link this one hands on to, such as the view that holds it.
     */
    void setNext(ChainLink next);
}
