package de.ixvadex.CreativCenter.app.core.order;

import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.ActionTag;
import de.ixvadex.context.fire.ManagedContext;

/**
 * Action that opens the order wizard (OrderCheckPage) through the controller and then completes.
 */
final class OpenOrderWizard extends ActionBase implements ActionTag {
  OpenOrderWizard(ManagedContext contextholder) {
    super(contextholder);
  }

  /**
   * The document must be the AppServices passed in by OrderWizardContext, or the cast fails.
   */
  public final void execute() {
    ((AppServices)document).getConfig().openEdit();
    // The action completes as soon as openEdit returns.
    complete();
  }

  /**
   * Nothing to restore.
   */
  @Override
  public final void reset() {
  }
}
