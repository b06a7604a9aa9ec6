package de.ixvadex.CreativCenter.app.order.online;

import de.ixvadex.ActionCodes;
import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.core.MainApplication;
import de.ixvadex.CreativCenter.app.core.order.OrderExporter;
import de.ixvadex.basic.ColorListener;
import de.ixvadex.action.core.ActionContext;

import java.util.HashMap;

/**
 * Resolves the order file name, if none is given in the context.
 */
public final class ResolveFileNameAction extends ActionContext {
  /**
   * The application context providing the order exporter.
   */
  private AppServices appContext = MainApplication.notifyItems();

  /** {@inheritDoc} implementation. */
  public final void apply(HashMap actionContext) {
    // The callback is taken from the context before any step, so each path can report its result
    // through it.
    ColorListener callback = resolve(actionContext);

    // check whether file name is registered in context
    String fileName = null;
    try {
      // A non-String "fn" value is swallowed here and then treated as missing.
      fileName = (String)actionContext.get("fn");
    }
    catch(Exception e) {
    }

    // A file name already in the context is left untouched; only a missing one gets resolved.
    if(fileName == null) {
      OrderExporter orderFileHandler =
              appContext.getOrderExporter();
      if (orderFileHandler != null) {
        fileName = orderFileHandler.findExistingOrderFile();
      }
      // "fn" is written even when still null, so a later step must handle a null name.
      actionContext.put("fn", fileName);
    }
    // This step always reports success; a missing file name is left for a later step to find.
    callback.onEvent(ActionCodes.ACTION_PERFORMED);
  }
}
