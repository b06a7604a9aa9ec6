package de.ixvadex.b.a.b.a.views;

import de.ixvadex.b.a.b.a.model.DefaultComponent;

import java.util.ArrayList;

/**
 * A component used as the data of a composite view.
 */
public class DefaultContainer
  extends DefaultComponent
  implements ViewComponent
{
  public DefaultContainer()
  {
    // the list is not kept
    new ArrayList();
  }
}
