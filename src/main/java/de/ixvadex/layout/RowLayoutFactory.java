/*
 * Asks createWidget for a composite under the parent node's widget and returns a RowLayoutBuilder
 * for it, with the factory's orientation copied in.
 */
package de.ixvadex.layout;

import de.ixvadex.framework.mvc.views.DefaultContainer;
import de.ixvadex.framework.mvc.views.ViewNode;
import de.ixvadex.ui.AbstractBinding;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class RowLayoutFactory extends AbstractBinding {

  /**
   * Private and never reassigned here, so every builder this factory makes lays its row out
   * horizontally.
   */
  private int type = SWT.HORIZONTAL;

  public RowLayoutFactory(final DefaultContainer component) {
    super(component);
  }

  @Override
  public final ViewNode createPresenter(final ViewNode parent) {
    Composite parentTarget = (Composite) createWidget((Composite) parent.getWidget());
    Composite target = parentTarget;
    RowLayoutBuilder layoutBuilder = new RowLayoutBuilder(parentTarget, target, getContext());
    layoutBuilder.setType(type);
    return layoutBuilder;
  }
}
