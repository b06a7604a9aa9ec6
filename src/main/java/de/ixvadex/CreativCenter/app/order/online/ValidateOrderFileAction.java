/*
 * Checks the selected order file with the server before the upload. The exporter builds a query
 * string from the entry and the order properties. The query is appended to the check URL from
 * PathSettings and fetched. The check passes only if the response text contains the pass token.
 * Both static fields are looked up once, when the class is loaded, and are shared by every
 * instance.
 */
package de.ixvadex.CreativCenter.app.order.online;

import de.ixvadex.ActionCodes;
import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.core.MainApplication;
import de.ixvadex.CreativCenter.app.core.order.OrderExporter;
import de.ixvadex.CreativCenter.app.core.order.OrderFileEntry;
import de.ixvadex.settings.PathSettings;
import de.ixvadex.basic.ColorListener;
import de.ixvadex.basic.download.Downloader;
import de.ixvadex.action.core.ActionContext;
import de.ixvadex.action.core.ActionTag;
import de.ixvadex.framework.gui.dialog.MessageDialogs;

import java.util.HashMap;
import java.util.Properties;

/**
 * Checks the selected order file with the server before the upload.
 */
public final class ValidateOrderFileAction extends ActionContext implements ActionTag {
  /** Server specific settings like token names or server URL. */
  private static PathSettings appSettings =
                AppComponents.getInstance().getCoreComponent();
  /**
   * The main context for this application,
   * provides a convenient access to the order file handler too.
   */
  private static AppServices appContext = MainApplication.notifyItems();

  /** α Convenient initialization. */
  public ValidateOrderFileAction() {
  }

  /** {@inheritDoc} implementation. */
  public final void apply(HashMap actionContext) {
    ColorListener callback = resolve(actionContext);

    // check the selected file
    final OrderFileEntry orderFile =
            (OrderFileEntry)actionContext.get("mri");
    OrderExporter orderFileHandler = appContext.getOrderExporter();
    Properties orderProperties = orderFileHandler.getProperties();
    String query = orderFileHandler.buildQueryString(orderFile, orderProperties);
    // A null query means the exporter could not build a query from this file. The invalid-file
    // message is shown and ACTION_ERROR stops the chain before any server contact.
    if(query == null) {
      String error = "Die gewählte Datei ist keine gültige Bestelldatei.";
      MessageDialogs.getInstance().showError(error, "Fehler");
      callback.onEvent(ActionCodes.ACTION_ERROR);
      return;
    }
    // now verify the order
    StringBuilder url = new StringBuilder();
    url.append(appSettings.getCheckPort80Url());
    url.append(query);
    // fetchText may return null, and that case is handled in the test below.
    String checkResult = Downloader.fetchText(url.toString());
    System.out.println("confirm: " + checkResult);

    // Only a response containing the pass token counts as valid. A null response and a response
    // without the token both take the else branch.
    if(checkResult != null && checkResult.contains(appSettings.getCheckPassTokenUrl())) {
      callback.onEvent(ActionCodes.ACTION_PERFORMED);
    }
    else {
      String noServer = "Es konnte keine Verbindung zum Server aufgebaut werden.\r\n"
              + "Bitte prüfen Sie, ob der Rechner mit dem Internet verbunden\r\n"
              + "und die Ports 21 und 80 freigegeben sind.";
      // This branch shows the connection message and reports ACTION_CANCELLED, not ACTION_ERROR,
      // even when the server answered without the token.
      MessageDialogs.getInstance().showError(noServer, "Hinweis");
      callback.onEvent(ActionCodes.ACTION_CANCELLED);
    }
  }
}
