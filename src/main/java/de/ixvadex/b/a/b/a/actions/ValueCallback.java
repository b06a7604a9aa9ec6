package de.ixvadex.b.a.b.a.actions;

import de.ixvadex.ui.control.Widget;

/**
 * A widget that takes a single value through apply.
 */
public interface ValueCallback
  extends Widget
{
  void setValue(Object paramObject);
}
