/*
 * Action resolved by UpdateCheckStep, the first stage. It downloads the update list, parses it,
 * and sets the result's status and error code, which UpdateCheckPage maps to its messages.
 */
package de.ixvadex.CreativCenter.app.update;

import de.ixvadex.ActionCodes;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.editor.ActionView;

import java.util.ArrayList;

public final class VerifyUpdateAction extends ActionView {

	public VerifyUpdateAction(final ManagedContext context) {
		super(context);
	}
	
	@Override
	public final void reset() {
		// do nothing
	}
	
	public final void execute() {
		// On failure, the catalog's response code is reported. After a failed transfer it is -71;
		// after a directory error it keeps the value from the last parse, or -71 initially.
		if (!((UpdateCatalog)document).downloadList(getResult())) {
			getResult().setErrorCode(((UpdateCatalog)document).getResponseCode());
			getResult().setStatus(ActionCodes.ACTION_ERROR);
			return;
		}
		final ArrayList<UpdateInfo> updates = ((UpdateCatalog)document).getUpdates();
		if (updates == null) {
			// the update list could not be read or parsed
			getResult().setErrorCode(((UpdateCatalog)document).getResponseCode());
			getResult().setStatus(ActionCodes.ACTION_ERROR);
			return;
		}
		// The list is empty when the current version is missing from it or is its last line. Error
		// code 2 selects the "no updates" message, with ACTION_CANCELLED instead of an error.
		if (updates.size() == 0) {
			getResult().setErrorCode(2);
			getResult().setStatus(ActionCodes.ACTION_CANCELLED);
		}
		else getResult().setStatus(ActionCodes.ACTION_PERFORMED);
	}
}
