/*
 * Creates the online upload action and wires the chain of context handlers around it. The
 * constructor registers handlers that each read or write keys in the shared action context, and
 * sets UploadCompleteAction as the next step. resolve takes the shell ("sh") and order entry
 * ("mri") from the arguments and finds the order properties. It gets them from the application's
 * order exporter, or else loads them from a properties file. It then returns an OnlineOrderUpload,
 * or null when there is no entry or the properties cannot be loaded. The three error keys are the
 * codes OnlineOrderUpload reports and OnlineOrderCommand maps to messages.
 */
package de.ixvadex.CreativCenter.app.order.online;

import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.gui.book.NewBookNameAction;
import de.ixvadex.CreativCenter.app.core.order.OrderExporter;
import de.ixvadex.CreativCenter.app.core.order.OrderFileEntry;
import de.ixvadex.CreativCenter.app.order.wizard.CustomerDataPage;
import de.ixvadex.basic.FileUtils;
import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.framework.gui.dialog.MessageDialogs;

import java.util.HashMap;
import java.util.Properties;

import org.eclipse.swt.widgets.Shell;

/**
 * Action factory for the online order upload.
 */
public final class OnlineOrderActionFactory extends EngineContext {
  /** Error key for broken application/user settings. */
  public static final Integer CONFIG_ERROR = 500;
  /** Error key for missing order file. */
  public static final Integer FILE_MISSING_ERROR = 501;
  /** Error key for an invalid order file. */
  public static final Integer INVALID_FILE_ERROR = 502;

  /**
   * α Convenient initialization.
   * @param appContext The used application context.
   * @param command    The containing component.
   */
  public OnlineOrderActionFactory(AppServices appContext, ModelComponent command) {
    super(appContext, command);

    // The handlers pass data through context keys: ResolveFileNameAction puts "fn",
    // ResolveOrderAction turns "fn" into an "mri" entry, and ConfirmUploadAction and
    // ValidateOrderFileAction read "mri".
    attachHandler(new ResolveFileNameAction());
    attachHandler(new NewBookNameAction());
    attachHandler(new ResolveOrderAction());
    attachHandler(new ConfirmUploadAction());
    attachHandler(new ValidateOrderFileAction());
    setNext(new UploadCompleteAction());
  }

  // =====================================================
  // Implementation of abstract methods
  // =====================================================

  /** {@inheritDoc} */
  public final Action resolve(HashMap arguments, ManagedContext context) {
    final Shell shell;
    final OrderFileEntry orderFile;
    // A value of the wrong type under "sh" or "mri" fails the cast, and the failure is rethrown as
    // IllegalArgumentException rather than turned into a null result.
    try {
      shell = (Shell)arguments.get("sh");
      orderFile = (OrderFileEntry)arguments.get("mri");
    }
    catch(Exception e) {
      throw new IllegalArgumentException(e);
    }
    // No entry means nothing to upload, so no action is created.
    if(orderFile == null) {
      return null;
    }
    final OrderExporter orderFileHandler =
            ((AppServices)engine).getOrderExporter();
    Properties additionalProperties;
    if(orderFileHandler != null) {
      additionalProperties = orderFileHandler.getProperties();
    }
    else {
      // Without an exporter, the properties are loaded from the file named by
      // CustomerDataPage.orderStartKey. If loading fails, an error dialog naming the entry's
      // sourceName is shown and null is returned.
      additionalProperties = new Properties();
      if(!FileUtils.loadProperties(additionalProperties, CustomerDataPage.orderStartKey)) {
        StringBuilder message = new StringBuilder();
        message.append("Die Datei konnte nicht verarbeitet werden.\r\n");
        message.append("Bitte melden Sie den Fehler ").append(orderFile.sourceName);
        message.append(" unter support@bestellservice.example");
        MessageDialogs.getInstance().showError(message.toString(), "Fehler");
        return null;
      }
    }
    return new OnlineOrderUpload(context, shell, orderFile, additionalProperties);
  }
}
