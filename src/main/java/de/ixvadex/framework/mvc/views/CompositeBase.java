/*
 * Holds child presenters and passes enable, visible and dispose calls to each of them in the order
 * they were added. Its listener must be a ChildProvider, which bind enforces.
 */
package de.ixvadex.framework.mvc.views;

import de.ixvadex.ui.control.AbstractControl;
import de.ixvadex.ui.control.ControlPresenter;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.event.dispatch.ChainLink;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class CompositeBase
  extends AbstractControl
  implements ViewNode
{
  protected List children = new ArrayList();
  
  public CompositeBase(ModelComponent component)
  {
    super(component);
  }
  
  public final void addPresenter(ControlPresenter controlPresenter)
  {
    this.children.add(controlPresenter);
  }
  
  /**
   * Returns the internal list itself, so callers can clear it or add to it directly.
   */
  public final List getChildren()
  {
    return this.children;
  }
  
  /**
   * Only the children change; nothing else is updated, and with no children the call does nothing.
   */
  public void setEnabled(boolean enabled)
  {
    Iterator iter = this.children.iterator();
    while (iter.hasNext())
    {
      ControlPresenter control = (ControlPresenter)iter.next();
      control.setEnabled(enabled);
    }
  }
  
  public void setVisible(boolean visible)
  {
    Iterator iter = this.children.iterator();
    while (iter.hasNext())
    {
      ControlPresenter control = (ControlPresenter)iter.next();
      control.setVisible(visible);
    }
  }
  
  public final ChildProvider getProvider()
  {
    return (ChildProvider)super.getListener();
  }
  
  @Override
  public final void bind(ChainLink node)
  {
    // Any other kind of node throws IllegalArgumentException before it is bound.
    if (!ChildProvider.class.isInstance(node)) {
      throw new IllegalArgumentException();
    }
    super.bind(node);
  }
  
  /**
   * Disposes every child but keeps them in the list.
   */
  public void dispose()
  {
    Iterator iter = this.children.iterator();
    while (iter.hasNext())
    {
      ControlPresenter control = (ControlPresenter)iter.next();
      control.dispose();
    }
  }
  
  @Override
  public final ChainLink getListener()
  {
    return (ChildProvider)super.getListener();
  }
}
