/*
 * Sets up the online order component: its id and German user texts, the OnlineOrderActionFactory
 * that builds its actions, and the table of error messages. Each message is keyed by a code: the
 * factory's constants 500 to 502 and the numeric codes 11 to 18.
 */
package de.ixvadex.CreativCenter.app.order.online;

import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.framework.mvc.model.DefaultComponent;

/**
 * Comfort class for the standard online order.
 */
public final class OnlineOrderCommand extends DefaultComponent {
  /**
   * α Convenient initialization.
   * @param appContext The application context used during
   *                   the order transfer.
   *                   To access the settings and messages.
   */
  public OnlineOrderCommand(AppServices appContext) {
    setId("online");
    setTitle("Bestellung online");
    setLabel("Bestellung online abgeben");
    setDescription("Senden Sie uns Ihr Fotobuch per Internet zu.");

    // The factory receives this component as its owning command, so its actions belong to the
    // online order.
    setFactory(new OnlineOrderActionFactory(appContext, this));

    // ---------------------------------------
    // setup the error messages
    // ---------------------------------------

    addErrorMessage(OnlineOrderActionFactory.CONFIG_ERROR,
      "Die Konfiguration ist unvollständig.");
    addErrorMessage(OnlineOrderActionFactory.FILE_MISSING_ERROR,
      "Die Bestelldatei konnte nicht gefunden werden.");
    addErrorMessage(OnlineOrderActionFactory.INVALID_FILE_ERROR,
      "Die gewählte Datei ist keine gültige Bestelldatei.");
    // Codes 13 and 15 are the states for which OnlineOrderUpload keeps the entry in the upload
    // queue, matching the "continue later" wording. Codes 16, 17 and 18 make it drop the entry,
    // matching the "upload again" wording.
    addErrorMessage(11,
      "Es konnte keine Verbindung zum Server aufgebaut werden.\r\n"
        + "Bitte prüfen Sie, ob der Rechner mit dem Internet verbunden\r\n"
        + "und die Ports 21 und 80 freigegeben sind.");
    addErrorMessage(12,
      "Der Server hat die Verbindung verweigert.");
    addErrorMessage(15,
      "Das Hochladen wurde abgebrochen.");
    addErrorMessage(13,
      "Die Verbindung wurde unterbrochen. Sie können das Hochladen später fortsetzen.");
    addErrorMessage(14,
      "Die hochgeladene Datei ist beschädigt, bitte laden Sie sie erneut hoch.");
    addErrorMessage(16,
      "Die Datei wurde auf dem Server nicht mehr gefunden, bitte laden Sie sie erneut hoch.");
    // Code 17 carries the same text as FILE_MISSING_ERROR. The first comes from a transfer state,
    // the second from the factory's own file check.
    addErrorMessage(17,
      "Die Bestelldatei konnte nicht gefunden werden.");
    addErrorMessage(18,
      "Der Server unterstützt die Wiederaufnahme des Uploads nicht, bitte laden Sie die Bestellung erneut hoch.");
  }
}
