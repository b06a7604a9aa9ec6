package de.ixvadex.CreativCenter.app.order.cd;

import de.ixvadex.CreativCenter.app.ui.controller.MainController;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.ActionTag;

/**
 * Action that hands the order file over to the main controller.
 */
public final class CdOrderDiscard extends ActionBase implements ActionTag {
  /**
   * Null when no "orf" argument was given and the exporter found no existing order file; passed on
   * unchecked.
   */
  private final String fileName;

  private static final MainController orderStore = MainController.getInstance();

  /** α Convenient initialization. */
  public CdOrderDiscard(ManagedContext context, String fileName) {
    super(context);
    this.fileName = fileName;
  }

  /** {@inheritDoc} implementation. */
  public final void execute() {
    // The file name goes to the controller as it is, even when null; complete() runs right after,
    // so the action is done once the call returns.
    orderStore.openBook(fileName);
    complete();
  }

  /** {@inheritDoc} implementation. */
  @Override
  public final void reset() {}
}
