/*
 * Observer that calls DispatchState.update on view, history, node, UI, page and reset events.
 * start registers it with five sources and stop removes it from the same five, so both lists must
 * change together.
 */
package de.ixvadex.CreativCenter.app.ui.main.menu;

import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.ui.controller.Action;
import de.ixvadex.CreativCenter.app.ui.controller.MainController;
import de.ixvadex.book.ViewChangeListener;
import de.ixvadex.action.history.HistoryListener;
import de.ixvadex.document.model.ops.NodeChangeListener;
import de.ixvadex.doc.Book;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.model.page.content.PageItem;
import de.ixvadex.event.dispatch.DispatchState;
import de.ixvadex.document.model.PageListener;

public final class EditMenuController extends DispatchState
  implements Action, HistoryListener, NodeChangeListener, ViewChangeListener, PageListener
{
  private AppServices documentModel;
  private MainController session;

  public EditMenuController(AppServices documentModel, MainController session)
  {
    this.documentModel = documentModel;
    this.session = session;
  }

  public final void onChange(int changeType, Book paramBook)
  {
    update();
  }

  public final void execute()
  {
    update();
  }

  public final void onNodeChanged(PageItem paramPlaceholder)
  {
    update();
  }

  public final void onChanged(Page paramPage)
  {
    update();
  }

  public final void reset()
  {
    update();
  }

  /**
   * Mirrors start, removing each registration; the page listener is removed from the model's
   * owner, not from the model.
   */
  public final void stop()
  {
    this.documentModel.removeViewChangeListener(this);
    this.documentModel.removeHistoryListener(this);
    this.documentModel.removeNodeChangeListener(this);
    this.session.removeUIListener(this);
    this.documentModel.getOwner().removeListener(this);
  }

  /**
   * The page listener goes on getOwner(), so page changes are reported by the owner, not by the
   * model itself.
   */
  public final void start()
  {
    this.documentModel.addViewChangeListener(this);
    this.documentModel.addHistoryListener(this);
    this.documentModel.addNodeChangeListener(this);
    this.session.addUIListener(this);
    this.documentModel.getOwner().addListener(this);
  }
}
