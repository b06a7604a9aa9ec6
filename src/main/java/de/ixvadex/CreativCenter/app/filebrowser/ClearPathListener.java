package de.ixvadex.CreativCenter.app.filebrowser;

import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;

/**
 * Arbeitsplatz: shows the drives. An empty path cannot be listed, so the navigator falls back to the file system roots.
 */
final class ClearPathListener extends MouseAdapter
{
	private final FolderBrowser owner;

	ClearPathListener(FolderBrowser owner)
	{
		this.owner = owner;
	}

	public final void mouseUp(MouseEvent e)
	{
		// Only the left button opens the drives; other buttons leave the path as it is.
		if (e.button != 1)
			return;
		this.owner.openPath("");
	}
}
