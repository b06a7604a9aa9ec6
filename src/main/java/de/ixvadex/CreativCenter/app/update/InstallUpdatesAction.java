/*
 * Downloads the archive of each update in the catalog's list, in list order, and reports progress
 * into the action's result. The first failed download sets ACTION_ERROR and stops the loop.
 */
package de.ixvadex.CreativCenter.app.update;

import de.ixvadex.ActionCodes;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.editor.ActionView;

import java.util.ArrayList;
import java.util.Iterator;

public final class InstallUpdatesAction extends ActionView {

	public InstallUpdatesAction(final ManagedContext context) {
		super(context);
	}
	
	@Override
	public final void reset() {
		// do nothing
	}
	
	public final void execute() {
		System.out.println("adu da");
		final ArrayList<UpdateInfo> updates = ((UpdateCatalog)document).getUpdates();
		final Iterator<UpdateInfo> iter = updates.iterator();
		while (iter.hasNext()) {
			final UpdateInfo ui = iter.next();
			// Progress is reset to 0 before each archive. download returns true without fetching
			// anything when the archive file already exists locally.
			getResult().setProgress(0);
			if (!ui.download(getResult())) {
				getResult().setStatus(ActionCodes.ACTION_ERROR);
				return;
			}
		}
		getResult().setStatus(ActionCodes.ACTION_PERFORMED);
	}
}
