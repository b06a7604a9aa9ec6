/*
 * Makes sure the action context holds an order file entry under "mri". When that key is empty, the
 * entry is built from the file name under "fn". ACTION_ERROR is reported when neither key gives a
 * value.
 */
package de.ixvadex.CreativCenter.app.order.online;

import de.ixvadex.ActionCodes;
import de.ixvadex.CreativCenter.app.core.order.OrderExporter;
import de.ixvadex.CreativCenter.app.core.order.OrderFileEntry;
import de.ixvadex.basic.ColorListener;
import de.ixvadex.basic.MapLoader;
import de.ixvadex.action.core.ActionContext;

import java.util.HashMap;

/**
 * Creates the order file entry from the file name,
 * if no entry is given in the context.
 */
public final class ResolveOrderAction extends ActionContext implements MapLoader {
  /** α Convenient initialization. */
  public ResolveOrderAction() {
  }

  /** {@inheritDoc} implementation. */
  public final void apply(HashMap actionContext) {
    ColorListener callback = resolve(actionContext);

    OrderFileEntry orderFile = null;
    String fileName = null;
    // Each lookup has its own try, so a wrongly typed value under one key leaves only that
    // variable null.
    try {
      orderFile = (OrderFileEntry)actionContext.get("mri");
    }
    catch(Exception e) {
    }
    try {
      fileName = (String)actionContext.get("fn");
    }
    catch(Exception e) {
    }

    if(orderFile == null) {
      if(fileName != null) {
        // The second argument is derived from the file name by OrderExporter.createOrderFileName.
        // The new entry is put back into the context so later handlers find it.
        orderFile = new OrderFileEntry(fileName,
            OrderExporter.createOrderFileName(fileName), 0L);
        actionContext.put("mri", orderFile);
      }
      else {
        callback.onEvent(ActionCodes.ACTION_ERROR);
        return;
      }
    }
    callback.onEvent(ActionCodes.ACTION_PERFORMED);
  }
}
