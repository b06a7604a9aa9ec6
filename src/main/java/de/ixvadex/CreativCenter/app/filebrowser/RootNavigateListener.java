/*
 * Opens the desktop folder in the owning browser when the left mouse button is released.
 */
package de.ixvadex.CreativCenter.app.filebrowser;

import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;

/**
 * Desktop: opens the user's desktop folder.
 */
final class RootNavigateListener extends MouseAdapter
{
	private final FolderBrowser owner;

	RootNavigateListener(FolderBrowser owner)
	{
		this.owner = owner;
	}

	public final void mouseUp(MouseEvent e)
	{
		// Only button 1 acts; other buttons do nothing.
		if (e.button != 1)
			return;
		this.owner.openPath(FolderBrowser.desktopPath);
	}
}
