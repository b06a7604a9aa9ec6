package de.ixvadex.b.a.b.a.views;

import de.ixvadex.b.a.b.a.model.Component2;

/**
 * A component used as the model of a view.
 */
public interface ViewComponent
  extends Component2
{
}
