/*
 * A view context holding a replaceable command; TransformingChain's isDone returns isRunnable and
 * its getDefinition returns getValue.
 */
package de.ixvadex.framework.mvc.model;

import de.ixvadex.framework.mvc.views.Context;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.style.model.Rule;

public interface ModelComponent extends Context
{
  Rule getHandler();
  ManagedContext getValue();
  void setValue(final ManagedContext paramManagedContext);
  boolean isRunnable();
  boolean isFinal();
}
