package de.ixvadex.CreativCenter.app.core.order;

import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.framework.mvc.model.DefaultComponent;

/**
 * Menu entry "Bestellung" (first entry of the tasks menu): opens the order wizard on the book of
 * the main window.
 */
public final class OrderAction extends DefaultComponent {
  /**
   * @param appContext the application services, which hold the book and the controller
   */
  public OrderAction(AppServices appContext) {
    setId("order");
    setTitle("Bestellung");
    setLabel("Bestellung vorbereiten");
    setDescription("Prüfen Sie Ihr Buch und erzeugen Sie die Bestelldatei.");
    // The engine is bound to the same services, so the wizard opens on their book.
    addAction(new OrderWizardContext(appContext, this));
  }
}
