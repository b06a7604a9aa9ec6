/*
 * Asks the user a yes/no question before an order upload and reports the answer through the
 * callback taken from the action context. The question depends on the order file entry stored
 * under "mri". A transferred byte count above zero means an earlier upload stopped partway, so the
 * user is asked whether to resume it. Otherwise the user is asked to confirm a binding order of
 * the named file.
 */
package de.ixvadex.CreativCenter.app.order.online;

import de.ixvadex.ActionCodes;
import de.ixvadex.CreativCenter.app.core.order.OrderFileEntry;
import de.ixvadex.basic.ColorListener;
import de.ixvadex.action.core.ActionContext;
import de.ixvadex.action.core.ActionTag;
import de.ixvadex.ui.MessageBoxes;

import java.util.HashMap;

import org.eclipse.swt.SWT;

/**
 * Asks the user whether the order file should be uploaded,
 * or whether an interrupted upload should be resumed.
 */
public final class ConfirmUploadAction extends ActionContext implements ActionTag {
  /** α Convenient initialization. */
  public ConfirmUploadAction() {
  }

  /** {@inheritDoc} implementation. */
  public final void apply(HashMap actionContext) {
    ColorListener callback = resolve(actionContext);

    final OrderFileEntry orderFile =
            (OrderFileEntry)actionContext.get("mri");
    String pageTitle = orderFile.getOrderFilePath();

    final int result;
    // The remaining size is shown in whole kB, using integer division: totalBytes 5,120,000 with
    // 1,024,000 already transferred gives 4,096,000 / 1024 = 4000 kB.
    if (orderFile.transferredBytes > 0L) {
      result = MessageBoxes
          .showMessageBoxText("Die Bestelldatei ist noch nicht vollständig hochgeladen. " +
              "Es fehlen noch " + ((orderFile.totalBytes-orderFile.transferredBytes) / 1024L) + "kB. " +
              "Soll das Hochladen fortgesetzt werden?", "Frage", SWT.YES | SWT.NO);
    }
    else {
      result = MessageBoxes
          .showMessageBoxText("Möchten Sie die Datei \r\n" + pageTitle + "\r\n" +
              "jetzt hochladen?\r\n" +
              "Damit geben Sie eine verbindliche Bestellung ab.",
              "Frage", SWT.YES | SWT.NO);
    }
    // Every result other than SWT.YES reports ACTION_CANCELLED and stops, so ACTION_PERFORMED is
    // only sent after an explicit yes.
    if(result != SWT.YES) {
      callback.onEvent(ActionCodes.ACTION_CANCELLED);
      return;
    }

    // -------------------------------------------------
    // ok, user has chosen to submit the selected file.
    // -------------------------------------------------

    callback.onEvent(ActionCodes.ACTION_PERFORMED);
  }
}
