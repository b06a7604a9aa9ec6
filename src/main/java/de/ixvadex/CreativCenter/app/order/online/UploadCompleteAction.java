package de.ixvadex.CreativCenter.app.order.online;

import de.ixvadex.ActionCodes;
import de.ixvadex.basic.ColorListener;
import de.ixvadex.action.core.ActionContext;
import de.ixvadex.action.core.ActionTag;
import de.ixvadex.framework.gui.dialog.MessageDialogs;

import java.util.HashMap;

/**
 * This Action will be triggered when the order file is uploaded successfully.
 * It tells the user about the finished upload.
 */
public final class UploadCompleteAction extends ActionContext implements ActionTag {
  /** α Convenient initialization. */
  public UploadCompleteAction() {
  }

  /** {@inheritDoc} implementation. */
  public final void apply(HashMap actionContext) {
    ColorListener callback = resolve(actionContext);

    // display the message
    MessageDialogs.getInstance().showMessage("Die Bestelldatei wurde erfolgreich hochgeladen.", "Hinweis");

    // Reports success only after the modal message has been shown.
    callback.onEvent(ActionCodes.ACTION_PERFORMED);
  }
}
