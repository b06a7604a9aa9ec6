/*
 * Handler that shows an information box saying the order file was saved in the book file's
 * original folder, then reports ACTION_PERFORMED to the context resolved from the supplied
 * variables.
 */
package de.ixvadex.CreativCenter.app.ui.order.command;

import de.ixvadex.ActionCodes;
import de.ixvadex.action.core.ActionContext;
import de.ixvadex.action.core.ActionTag;
import de.ixvadex.ui.MessageBoxes;

import java.util.HashMap;

import org.eclipse.swt.SWT;

public final class SendOrderAction extends ActionContext implements ActionTag {

    public final void apply(HashMap globalvars) {
        MessageBoxes.showMessageBox("Die Bestelldatei wurde im Ursprungsordener der Buchdatei gespeichert.", "Hinweis",
                SWT.ICON_INFORMATION);

        resolve(globalvars).onEvent(ActionCodes.ACTION_PERFORMED);
    }
}
