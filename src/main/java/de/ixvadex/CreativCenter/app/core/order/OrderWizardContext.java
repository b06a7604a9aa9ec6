package de.ixvadex.CreativCenter.app.core.order;

import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.book.ModelBase;
import de.ixvadex.context.fire.ManagedContext;

import java.util.HashMap;

/**
 * Engine of the order entry: enabled while a book is loaded; its action opens the order wizard.
 */
final class OrderWizardContext extends ModelBase {
  OrderWizardContext(AppServices appContext, ModelComponent model) {
    // Takes AppServices rather than any context, since OpenOrderWizard casts its document back to
    // AppServices.
    super(appContext, model);
  }

  /**
   * A new OpenOrderWizard is built per call; vars is ignored.
   */
  public final Action resolve(HashMap vars, ManagedContext c) {
    return new OpenOrderWizard(c);
  }
}
