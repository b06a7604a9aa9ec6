/*
 * Shows an OK/Cancel box asking whether to install the downloaded updates, then reports the answer
 * to the listener resolved from the request. DownloadStep attaches it as a handler.
 */
package de.ixvadex.CreativCenter.app.update;

import de.ixvadex.ActionCodes;
import de.ixvadex.basic.ColorListener;
import de.ixvadex.action.core.ActionContext;
import de.ixvadex.action.core.ActionTag;
import de.ixvadex.ui.MessageBoxes;

import org.eclipse.swt.SWT;

import java.util.HashMap;

/**
 * Asks whether the downloaded updates should be installed.
 */
final class ConfirmInstallStep extends ActionContext implements ActionTag {

	public final void apply(final HashMap request) {
		final ColorListener listener = resolve(request);
		final int response = MessageBoxes.showMessageBoxText("Sie können die heruntergeladenen Updates für Ihr \r\nCreativCenter nun installieren. Möchten Sie fortfahren?",
				"CreativCenter 2.0", SWT.OK | SWT.CANCEL); //$NON-NLS-1$
		// Only SWT.CANCEL counts as a refusal; every other return value of the box reports
		// ACTION_PERFORMED.
		if (response == SWT.CANCEL) {
			listener.onEvent(ActionCodes.ACTION_CANCELLED);
			return;
		}
		else {
			listener.onEvent(ActionCodes.ACTION_PERFORMED);
		}
		
	}
	
}
