/*
 * Base for the layout builders, holding a parent and a target composite. getTarget and getWidget
 * return the target, which receives the layout; snapshot hands out the parent, and relayout lays
 * the parent out.
 */
package de.ixvadex.layout;

import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.framework.mvc.views.CompositeBase;

import org.eclipse.swt.widgets.Composite;

public abstract class LayoutBuilder extends CompositeBase {

  private Composite parent;
  private Composite target;

  public LayoutBuilder(final Composite parent, final Composite target,
      final ModelComponent root) {
    super(root);
    this.parent = parent;
    this.target = target;
  }

  public final Composite getTarget() {
    return target;
  }

  public final void relayout() {
    // Skips a disposed parent, since SWT throws when layout is called on a disposed widget.
    if (!parent.isDisposed()) {
      parent.layout();
    }
  }

  public final Object getWidget() {
    return target;
  }

  public final Object snapshot() {
    return parent;
  }

}
