/*
 * Builds the menu bar's five top-level menus (file, edit, view, tasks, tool) on one MenuNode in
 * display order. It keeps the Pipeline returned by each build, and start starts them in the same
 * order.
 */
package de.ixvadex.CreativCenter.app.ui.main.menu;

import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.ui.controller.MainController;
import de.ixvadex.event.dispatch.Lifecycle;
import de.ixvadex.event.dispatch.Pipeline;
import de.ixvadex.ui.menu.MenuNode;

import org.eclipse.swt.widgets.Menu;

public final class MenuController
  implements Lifecycle
{
  private int mode;
  private AppServices documentModel;
  private Pipeline pageItem;
  private Pipeline editItem;
  private Pipeline zoomItem;
  private Pipeline tasksItem;
  private Pipeline toolsItem;
  private static int instances = 0;
  private final MainController session = MainController.getInstance();

  public MenuController(Menu paramMenu, AppServices paramAppModel){
	  
	// Fixed at 2 and passed only to FileMenu.
	this.mode = 2;
    this.documentModel = paramAppModel;

    // All five menus attach to this node, so build order decides their order on the bar.
    MenuNode menuNode = new MenuNode(paramMenu, new MenuActionHandler(this));

    FileMenu fileMenu = new FileMenu(this.documentModel, this.session, 0, this.mode);
    this.pageItem = fileMenu.build(menuNode);   
    EditMenu editMenu = new EditMenu(this.documentModel, this.session, 0);
    this.editItem = editMenu.build(menuNode);
    
    ViewMenu viewMenu = new ViewMenu(this.documentModel, 0);
    this.zoomItem = viewMenu.build(menuNode);
    
    TasksMenu tasksMenu = new TasksMenu(this.documentModel, this.session, 0);
    this.tasksItem = tasksMenu.build(menuNode);
    ToolMenu toolsMenu = new ToolMenu(this.session, 0);
    this.toolsItem = toolsMenu.build(menuNode);
  }

  public final void start() {
    this.pageItem.start();
    this.editItem.start();
    this.zoomItem.start();
    this.tasksItem.start();
    this.toolsItem.start();
  }

  public final void stop() {
  }
}
