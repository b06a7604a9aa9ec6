/*
 * The "&Aufgaben" menu: an order item, a separator, an online order item, a separator, then
 * template and update items. A ContextListener observer refreshes it on UI and view changes.
 */
package de.ixvadex.CreativCenter.app.ui.main.menu;

import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.core.order.OrderAction;
import de.ixvadex.CreativCenter.app.ui.controller.MainController;
import de.ixvadex.CreativCenter.app.ui.controller.TemplateMenu;
import de.ixvadex.CreativCenter.app.ui.controller.UpdateMenu;
import de.ixvadex.CreativCenter.app.order.online.OnlineOrderCommand;
import de.ixvadex.ui.menu.MenuPresenter;
import de.ixvadex.ui.menu.SeparatorGroup;
import de.ixvadex.ui.widget.MenuItemGroup;

public final class TasksMenu extends MenuPresenter
{
  public TasksMenu(AppServices documentModel, MainController session, int menuStyle)
  {
    getContext().getStore().setName("&Aufgaben");

    addNode(new MenuItemGroup(new OrderAction(documentModel), menuStyle));
    addNode(new SeparatorGroup(documentModel));
    addNode(new MenuItemGroup(new OnlineOrderCommand(documentModel), menuStyle));
    addNode(new SeparatorGroup(documentModel));
    addNode(new MenuItemGroup(new TemplateMenu(session), menuStyle));
    addNode(new MenuItemGroup(new UpdateMenu(session), menuStyle));
    // ContextListener takes its session from the model's getConfig, not from the session passed in
    // here.
    addObserver(new ContextListener(documentModel));
  }
}
