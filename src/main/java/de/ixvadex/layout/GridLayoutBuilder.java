/*
 * Installs a GridLayout with 2-pixel margins, 5-pixel spacing, a fixed column count and optional
 * equal column widths. It then gives each child presenter's control a GridData built from its
 * alignment and expanding flags, and lays the target out.
 */
package de.ixvadex.layout;

import de.ixvadex.style.model.LayoutConstraints;
import de.ixvadex.ui.control.ControlPresenter;
import de.ixvadex.framework.mvc.model.ModelComponent;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * A layout with cols and rows analog to a table or a GridLayout in Swing.
 * 
 * 
 */
public class GridLayoutBuilder extends LayoutBuilder {

  private int spacing = 5;
  private int columns;
  private boolean equalWidth = true;

  public GridLayoutBuilder(final Composite parentTarget, final int columns, final Composite target, final ModelComponent root) {
    super(parentTarget, target, root);
    this.columns = columns;
  }

  public void apply() {

    final GridLayout layout = new GridLayout();
    layout.marginHeight = 2;
    layout.marginWidth = 2;
    layout.horizontalSpacing = spacing;
    layout.verticalSpacing = spacing;
    layout.numColumns = columns;
    layout.makeColumnsEqualWidth = equalWidth;

    final Composite target = getTarget();
    target.setLayout(layout);

    for (final ControlPresenter controlWrapper : (List<ControlPresenter>) children) {

      // Cells start centered on both axes; only the codes below move them.
      final GridData gd = new GridData();
      gd.horizontalAlignment = SWT.CENTER;
      gd.verticalAlignment = SWT.CENTER;

      final LayoutConstraints cons = controlWrapper.getRoot().getRenderer();
      // Horizontal codes 2 and 4 mean left and right, and vertical codes 1 and 3 mean top and
      // bottom, the same codes BorderLayoutBuilder reads as slots. Other codes keep the cell
      // centered.
      Integer align = cons.getAxisX().getAlignment();
      if (align != null) {
        if (align == 2) { // left
          gd.horizontalAlignment = SWT.LEFT;
        }
        else if (align == 4) { // right
          gd.horizontalAlignment = SWT.RIGHT;
        }
      }
      align = cons.getAxisY().getAlignment();
      if (align != null) {
        if (align == 1) { // top
          gd.verticalAlignment = SWT.TOP;
        }
        else if (align == 3) { // bottom
          gd.verticalAlignment = SWT.BOTTOM;
        }
      }
      // Checked after alignment, so expanding wins: axis X code 2 with expanding true ends as FILL
      // with excess width grabbed, not LEFT. A null flag counts as false.
      Boolean horGrow = cons.getAxisX().getExpanding();
      if (horGrow != null && horGrow) {
        gd.horizontalAlignment = SWT.FILL;
        gd.grabExcessHorizontalSpace = true;
      }
      Boolean verGrow = cons.getAxisY().getExpanding();
      if (verGrow != null && verGrow) {
        gd.verticalAlignment = SWT.FILL;
        gd.grabExcessVerticalSpace = true;
      }

      final Control control = (Control) controlWrapper.snapshot();
      control.setLayoutData(gd);
    }
    // Lays out once every child carries its GridData.
    target.layout();
  }

  /**
   * Must be set before apply, which copies it into the new GridLayout.
   */
  public final void setEqualWidth(final boolean equalWidth) {
    this.equalWidth = equalWidth;
  }
}
