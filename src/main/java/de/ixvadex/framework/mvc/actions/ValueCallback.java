/*
 * A widget that also accepts a value of any type.
 */
package de.ixvadex.framework.mvc.actions;

import de.ixvadex.ui.control.Widget;

public interface ValueCallback
  extends Widget
{
  void setValue(Object paramObject);
}
