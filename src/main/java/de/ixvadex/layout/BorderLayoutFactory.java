/*
 * Asks createWidget for a composite under the parent node's widget and wraps it in a
 * BorderLayoutBuilder that uses the binding's context as its root model.
 */
package de.ixvadex.layout;

import de.ixvadex.framework.mvc.views.DefaultContainer;
import de.ixvadex.framework.mvc.views.ViewNode;
import de.ixvadex.ui.AbstractBinding;

import org.eclipse.swt.widgets.Composite;

/**
 * Layout an Composite analog to a BorderLayout in Swing.
 * 
 * 
 */
public class BorderLayoutFactory extends AbstractBinding {

  public BorderLayoutFactory() {
    super(new DefaultContainer());
  }

  @Override
  public final ViewNode createPresenter(final ViewNode parent) {
    Composite parentTarget = (Composite) createWidget((Composite) parent.getWidget());
    // Same composite as parent and target, so relayout and snapshot act on the very widget that
    // gets the layout.
    Composite target = parentTarget;
    return new BorderLayoutBuilder(parentTarget, target, getContext());
  }
}
