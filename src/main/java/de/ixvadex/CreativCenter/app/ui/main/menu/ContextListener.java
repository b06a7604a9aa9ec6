/*
 * Observer that re-runs DispatchState.update on every UI action from the MainController and every
 * view change from the document model. start registers it with both sources and stop removes it
 * from both.
 */
package de.ixvadex.CreativCenter.app.ui.main.menu;

import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.ui.controller.Action;
import de.ixvadex.CreativCenter.app.ui.controller.MainController;
import de.ixvadex.book.ViewChangeListener;
import de.ixvadex.doc.Book;
import de.ixvadex.event.dispatch.DispatchState;

final class ContextListener extends DispatchState
  implements Action, ViewChangeListener
{
  private AppServices documentModel;
  private MainController session;

  public ContextListener(AppServices paramAppModel)
  {
    this.documentModel = paramAppModel;
    // The session comes from the model's getConfig, not from MainController.getInstance.
    this.session = paramAppModel.getConfig();
  }

  public final void execute() {
    update();
  }

  public final void onChange(int changeType, Book paramBook) {
    update();
  }

  public final void stop() {
    this.session.removeUIListener(this);
    this.documentModel.removeViewChangeListener(this);
  }

  public final void start() {
    this.session.addUIListener(this);
    this.documentModel.addViewChangeListener(this);
  }
}
