package de.ixvadex.framework.mvc.views;

import de.ixvadex.event.dispatch.ChainLink;

import java.util.List;

/**
 * Creates the child pipelines of a view node.
 */
public abstract interface ChildProvider extends ChainLink
{
  /**
   * Dispatches the node's children and returns the resulting pipelines.
   */
  List childrenOf(final ViewNode paramViewNode);
}
