/*
 * Dispatches a view through a control model and returns a snapshot of the resulting control node's
 * result, cast to ButtonBase; loading the class first fetches the core component.
 */
package de.ixvadex.CreativCenter.app.ui.main;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.basic.colorpicker.ButtonBase;
import de.ixvadex.ui.control.ControlModel;
import de.ixvadex.ui.control.ControlNode;
import de.ixvadex.framework.mvc.views.ViewNode;

public final class DocumentLoader
{
  static
  {
    AppComponents.getInstance().getCoreComponent();
  }

  public static ButtonBase loadPreview(ViewNode view, ControlModel viewManager)
  {
    ControlNode controlNode = (ControlNode) viewManager.dispatch(view);
    return (ButtonBase)controlNode.getResult().snapshot();
  }
}
