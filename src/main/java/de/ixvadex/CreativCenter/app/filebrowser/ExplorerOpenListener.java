/*
 * Opens the navigator's current folder with the system's file manager through Program.launch.
 */
package de.ixvadex.CreativCenter.app.filebrowser;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.program.Program;

/**
 * "Explorer": opens the current folder in the system's file manager.
 */
final class ExplorerOpenListener extends SelectionAdapter
{
	private final FolderBrowser owner;

	ExplorerOpenListener(FolderBrowser owner)
	{
		this.owner = owner;
	}

	public final void widgetSelected(SelectionEvent e)
	{
		String path = this.owner.getPath2();
		// A null or empty path, such as after openPath("") for the drives, has nothing to launch.
		if (path == null || path.length() == 0)
			return;
		Program.launch(path);
	}
}
