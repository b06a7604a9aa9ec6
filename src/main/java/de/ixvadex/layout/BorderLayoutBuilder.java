/*
 * Installs a BorderLayout on the target composite and turns each child presenter's alignment code
 * into a Position stored as that child's layout data. Then it lays the target out so the new slots
 * take effect.
 */
package de.ixvadex.layout;

import de.ixvadex.border.BorderLayout;
import de.ixvadex.border.Position;
import de.ixvadex.ui.control.ControlPresenter;
import de.ixvadex.framework.mvc.model.ModelComponent;

import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Layout an Composite analog to a BorderLayout in Swing.
 * 
 * 
 */
public class BorderLayoutBuilder extends LayoutBuilder {

  public BorderLayoutBuilder(final Composite parentTarget, final Composite target, final ModelComponent root) {
    super(parentTarget, target, root);
  }

  public void apply() {
    Composite target = getTarget();
    target.setLayout(new BorderLayout());

    for (ControlPresenter controlWrapper : (List<ControlPresenter>) children) {
      // horizontal alignment first, the vertical one as fallback
      Integer align = controlWrapper.getRoot().getRenderer().getAxisX().getAlignment();
      if (align == null) {
        align = controlWrapper.getRoot().getRenderer().getAxisY().getAlignment();
      }
      Position position;
      if (align != null) {
        // Codes 1 to 4 map to north, west, south and east; any other code, or no code on either
        // axis, means center. Example: axis X null and axis Y 3 gives south.
        switch (align) {
        case 1:
          position = Position.north;
          break;
        case 2:
          position = Position.west;
          break;
        case 3:
          position = Position.south;
          break;
        case 4:
          position = Position.east;
          break;
        default:
          position = Position.center;
          break;
        }
      }
      else {
        position = Position.center;
      }

      Control control = (Control) controlWrapper.snapshot();
      control.setLayoutData(position);
    }
    // Runs after every child has its Position, since BorderLayout reads the layout data on each
    // pass.
    target.layout();
  }
}
