/*
 * Prompt handler attached by CheckUpdatesStep. It reads the update list through its owner's engine
 * and lists the versions one per line in an OK/Cancel box that asks whether to download them. The
 * listener resolved from the request then receives ACTION_PERFORMED or ACTION_CANCELLED. When the
 * list cannot be read, no box appears and the listener gets ACTION_ERROR.
 */
package de.ixvadex.CreativCenter.app.update;

import de.ixvadex.ActionCodes;
import de.ixvadex.basic.ColorListener;
import de.ixvadex.action.core.ActionContext;
import de.ixvadex.action.core.ActionTag;
import de.ixvadex.ui.MessageBoxes;

import org.eclipse.swt.SWT;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Lists the available updates and asks whether they should be downloaded.
 */
final class ShowUpdatesStep extends ActionContext implements ActionTag {

	/**
	 * The step that created this handler; its engine is cast to UpdateCatalog in apply.
	 */
	private CheckUpdatesStep owner;
	
	ShowUpdatesStep(final CheckUpdatesStep owner) {
		super();
		this.owner = owner;
	}
	
	public final void apply(final HashMap request) {
		final ArrayList<UpdateInfo> updates = ((UpdateCatalog)owner.getEngine()).getUpdates();
		final ColorListener listener = resolve(request);
		if (updates == null) {
			listener.onEvent(ActionCodes.ACTION_ERROR);
		}
		else {
			// Each version is followed by CRLF. With two updates the box shows the intro line, one
			// line per version, then the question.
			String versions = "";
			final Iterator<UpdateInfo> iter = updates.iterator();
			while (iter.hasNext()) {
				final UpdateInfo ui = iter.next();
				versions += ui.getVersion() + "\r\n";
			}
			final int response = MessageBoxes.showMessageBoxText("Es liegen Updates für Ihr CreativCenter vor. \r\n" + versions +
					"Möchten Sie die Updates herunterladen?",
					"CreativCenter 2.0", SWT.OK | SWT.CANCEL); //$NON-NLS-1$
			if (response == SWT.CANCEL) {
				listener.onEvent(ActionCodes.ACTION_CANCELLED);
				return;
			}
			else {
				listener.onEvent(ActionCodes.ACTION_PERFORMED);
			}
		}
	}
}
