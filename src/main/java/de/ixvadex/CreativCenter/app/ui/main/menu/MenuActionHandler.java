/*
 * Empty DefaultComponent given to MenuNode; the MenuController argument is ignored.
 */
package de.ixvadex.CreativCenter.app.ui.main.menu;

import de.ixvadex.framework.mvc.model.DefaultComponent;

final class MenuActionHandler extends DefaultComponent
{
  MenuActionHandler(MenuController paramMenuController)
  {
  }
}
