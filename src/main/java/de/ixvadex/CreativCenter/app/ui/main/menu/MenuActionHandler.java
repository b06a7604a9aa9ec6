package de.ixvadex.CreativCenter.app.ui.main.menu;

import de.ixvadex.b.a.b.a.model.DefaultComponent;

final class MenuActionHandler extends DefaultComponent
{
  MenuActionHandler(MenuController paramMenuController)
  {
  }
}
