package de.ixvadex.CreativCenter.app.order.cd;

import de.ixvadex.CreativCenter.app.core.order.OrderExporter;
import de.ixvadex.CreativCenter.app.feature.FeatureRegistry;
import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;

import java.util.HashMap;

/**
 * Order Action Factory for use with an external burner.
 */
public final class CdOrderActionFactory extends EngineContext {
  /**
   * α Convenient initialization.
   *
   * @param order    The order exporter providing the default order file.
   * @param command  The owning component.
   */
  public CdOrderActionFactory(OrderExporter order, ModelComponent command) {
    super(order, command);
  }

  // =====================================================
  // Implementation of abstract methods
  // =====================================================

  /** {@inheritDoc} */
  public final Action resolve(HashMap arguments, ManagedContext context) {
    // Any failure while reading the arguments, including a non-String "orf" value, makes this
    // return null instead of an action.
    try {
      String fileName = (String)arguments.get("orf");
      // Without an explicit "orf" argument the exporter's existing order file is used as the
      // default.
      if (fileName == null) {
        // The owner passed to the constructor must be an OrderExporter, or this cast fails and
        // resolve returns null.
        OrderExporter order = (OrderExporter)engine;
        fileName = order.findExistingOrderFile();
      }
      return new CdOrderDiscard(context, fileName);
    }
    catch(Exception e) {
    }
    return null;
  }

  @Override
  public final boolean canRun() {
    // The CD order can run only while feature 2 is reported as supported.
    return FeatureRegistry.isSupported(2);
  }
}
