/*
 * Asks createWidget for a composite under the parent node's widget and builds a GridLayoutBuilder
 * for it, passing along the stored column count and equal-width flag.
 */
package de.ixvadex.layout;

import de.ixvadex.framework.mvc.views.DefaultContainer;
import de.ixvadex.framework.mvc.views.ViewNode;
import de.ixvadex.ui.AbstractBinding;

import org.eclipse.swt.widgets.Composite;

/**
 * A layout with cols and rows analog to a table or a GridLayout in Swing.
 * 
 * 
 */
public class GridLayoutFactory extends AbstractBinding {

  /**
   * The default of 1 is replaced by the constructor. Both fields are protected, so subclasses can
   * change them before createPresenter copies them into a builder.
   */
  protected int columns = 1;
  protected boolean equalWidth = true;

  public GridLayoutFactory(final int columns, final DefaultContainer component) {
    super(component);
    this.columns = columns;
  }

  @Override
  public ViewNode createPresenter(final ViewNode parent) {
    final Composite parentTarget = (Composite) createWidget((Composite) parent.getWidget());
    Composite target = parentTarget;
    GridLayoutBuilder gridLayout = new GridLayoutBuilder(parentTarget, columns, target, getContext());
    gridLayout.setEqualWidth(equalWidth);
    return gridLayout;
  }

}
