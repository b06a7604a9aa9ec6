package de.ixvadex.CreativCenter.app.order.cd;

import de.ixvadex.CreativCenter.app.core.order.OrderExporter;
import de.ixvadex.framework.mvc.model.DefaultComponent;

/**
 * Comfort class for the standard CD orders.
 */
public final class CdOrder extends DefaultComponent {
  /**
   * α Convenient initialization.
   * @param order  The order exporter, where the files are resolved from.
   */
  public CdOrder(OrderExporter order) {
    // The id "cd" and the texts below are what the order dialog shows for this component.
    setId("cd");
    setTitle("Bestellung per CD");
    setLabel("Bestelldatei brennen");
    setDescription("Brennen Sie Ihre Bestelldatei auf CD. " +
      "Anschließend senden Sie sie per Post an uns.");
    setDefaultError("Die Dialog für diese Aktion konnte nicht aufgerufen werden.");

    // The exporter becomes the factory's owner, and resolve reads the default order file from it.
    setFactory(new CdOrderActionFactory(order, this));
  }
}
