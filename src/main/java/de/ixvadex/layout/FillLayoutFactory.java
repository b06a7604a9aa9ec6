/*
 * Asks createWidget for a composite under the parent node's widget and returns a FillLayoutBuilder
 * for it, with the factory's orientation copied in.
 */
package de.ixvadex.layout;

import de.ixvadex.framework.mvc.views.DefaultContainer;
import de.ixvadex.framework.mvc.views.ViewNode;
import de.ixvadex.ui.AbstractBinding;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class FillLayoutFactory extends AbstractBinding {

  /**
   * Private and never reassigned here, so every builder this factory makes fills horizontally.
   */
  private int type = SWT.HORIZONTAL;

  /**
   * Protected, so instances come only from subclasses or this package.
   */
  protected FillLayoutFactory() {
    super(new DefaultContainer());
  }

  @Override
  public final ViewNode createPresenter(final ViewNode parent) {
    Composite parentTarget = (Composite) createWidget((Composite) parent.getWidget());
    Composite target = parentTarget;
    FillLayoutBuilder layoutBuilder = new FillLayoutBuilder(parentTarget, target, getContext());
    layoutBuilder.setType(type);
    return layoutBuilder;
  }

}
