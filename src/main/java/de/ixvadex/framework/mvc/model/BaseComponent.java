/*
 * A component whose value must be a TypedContext; any other value is rejected before it is stored.
 */
package de.ixvadex.framework.mvc.model;

import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.context.fire.TypedContext;

public abstract class BaseComponent
  extends DefaultComponent
  implements ComponentRef
{
  @Override
  public final void setValue(ManagedContext value)
  {
    // isInstance is false for null, so null is rejected too.
    if (!TypedContext.class.isInstance(value)) {
      throw new IllegalArgumentException();
    }
    super.setValue(value);
  }
  
  @Override
  public final ManagedContext getValue()
  {
    return (TypedContext)super.getValue();
  }
}
