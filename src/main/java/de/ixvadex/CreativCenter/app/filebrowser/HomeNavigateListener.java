/*
 * On release of the first mouse button, opens the folder held in FolderBrowser.documentsPath in
 * the navigator.
 */
package de.ixvadex.CreativCenter.app.filebrowser;

import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;

/**
 * Eigene Dateien: opens the user's documents folder.
 */
final class HomeNavigateListener extends MouseAdapter
{
	private final FolderBrowser owner;

	HomeNavigateListener(FolderBrowser owner)
	{
		this.owner = owner;
	}

	public final void mouseUp(MouseEvent e)
	{
		// Releases of other mouse buttons are ignored.
		if (e.button != 1)
			return;
		this.owner.openPath(FolderBrowser.documentsPath);
	}
}
