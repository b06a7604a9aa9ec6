package de.ixvadex.CreativCenter.app.filebrowser;

import java.io.File;

import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;

/**
 * "hoch": opens the folder above the current one; above a drive the drives are shown.
 */
final class ParentNavigateListener extends MouseAdapter
{
	private final FolderBrowser owner;

	ParentNavigateListener(FolderBrowser owner)
	{
		this.owner = owner;
	}

	public final void mouseUp(MouseEvent e)
	{
		if (e.button != 1)
			return;

		String path = this.owner.getPath2();
		// An empty path and a root such as a drive have no parent. Both give the empty path, which
		// shows the drives.
		String parent = (path == null || path.length() == 0) ? null : new File(path).getParent();
		this.owner.openPath(parent == null ? "" : parent);
	}
}
