/*
 * A DefaultComponent that is also typed as a ViewComponent and adds no behaviour of its own.
 */
package de.ixvadex.framework.mvc.views;

import de.ixvadex.framework.mvc.model.DefaultComponent;

import java.util.ArrayList;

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
