package de.ixvadex.b.a.b.a.actions;

import de.ixvadex.ui.control.Widget2;

/**
 * A widget that takes a single value through apply.
 */
public interface ValueCallback
  extends Widget2
{
  void apply(Object paramObject);
}
