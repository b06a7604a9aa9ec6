package de.ixvadex.framework.mvc.views;

import de.ixvadex.framework.mvc.model.Component2;

/**
 * A component used as the model of a view.
 */
public interface ViewComponent
  extends Component2
{
}
