/*
 * Installs a new FillLayout in the stored orientation on the target and lays it out at each apply.
 * setType only affects later apply calls, and the default is horizontal.
 */
package de.ixvadex.layout;

import de.ixvadex.framework.mvc.model.ModelComponent;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

public final class FillLayoutBuilder extends LayoutBuilder {

  private int type = SWT.HORIZONTAL;

  public FillLayoutBuilder(final Composite parentTarget, final Composite target, final ModelComponent root) {
    super(parentTarget, target, root);
  }

  public final void apply() {
    FillLayout layout = new FillLayout(type);
    getTarget().setLayout(layout);
    getTarget().layout();
  }

  public final void setType(final int type) {
    this.type = type;
  }
}
