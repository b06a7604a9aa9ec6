/*
 * Installs the updates in the catalog's list one at a time, in list order. Each UpdateInfo.install
 * call gets the action's result as its progress listener. The status becomes ACTION_PERFORMED only
 * after every install succeeds.
 */
package de.ixvadex.CreativCenter.app.update;

import de.ixvadex.ActionCodes;
import de.ixvadex.basic.DebugLog;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.editor.ActionView;

import java.util.ArrayList;
import java.util.Iterator;

public final class DownloadUpdatesAction extends ActionView {

	public DownloadUpdatesAction(final ManagedContext context) {
		super(context);
	}
	
	@Override
	public final void reset() {
		// do nothing
	}
	
	public final void execute() {
		final ArrayList<UpdateInfo> updates = ((UpdateCatalog)document).getUpdates();
		final Iterator<UpdateInfo> iter = updates.iterator();
		while (iter.hasNext()) {
			final UpdateInfo ui = iter.next();
			DebugLog.logObject("update to " + ui.getVersion() + " " + ui.getFilePath(), this);
			// install returns false when the version is not newer than the catalog's current
			// version or the archive fails to unzip. Either case ends the run with ACTION_ERROR,
			// and updates installed before it stay in place.
			if (!ui.install(getResult())) {
				getResult().setStatus(ActionCodes.ACTION_ERROR);
				return;
			}
			
		}
		getResult().setStatus(ActionCodes.ACTION_PERFORMED);
	}
}
