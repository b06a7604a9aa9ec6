/*
 * Installs a wrapping RowLayout with no margins and 5-pixel spacing in the stored orientation on
 * the target, then lays it out. setType only affects later apply calls.
 */
package de.ixvadex.layout;

import de.ixvadex.framework.mvc.model.ModelComponent;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;

public final class RowLayoutBuilder extends LayoutBuilder {

  private int type = SWT.HORIZONTAL;

  public RowLayoutBuilder(final Composite parentTarget, final Composite target, final ModelComponent root) {
    super(parentTarget, target, root);
  }

  public final void apply() {
    RowLayout layout = new RowLayout(type);
    layout.marginHeight = 0;
    layout.marginWidth = 0;
    layout.spacing = 5;
    // Wrap lets controls flow onto further rows or columns when space runs out. Fill false keeps
    // each control at its own preferred cross-axis size instead of matching the largest.
    layout.wrap = true;
    layout.fill = false;
    getTarget().setLayout(layout);
    getTarget().layout();
  }

  public final void setType(final int type) {
    this.type = type;
  }
}
