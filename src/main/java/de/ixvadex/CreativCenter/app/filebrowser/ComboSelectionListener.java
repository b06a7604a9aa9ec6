package de.ixvadex.CreativCenter.app.filebrowser;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Widget;

/**
 * "Suche in": opens the folder chosen in the path combo. The top node "Arbeitsplatz" carries no
 * path and shows the drives.
 */
final class ComboSelectionListener extends SelectionAdapter
{
	private final FolderBrowser owner;

	ComboSelectionListener(FolderBrowser owner)
	{
		this.owner = owner;
	}

	public final void widgetSelected(SelectionEvent e)
	{
		Widget item = e.item;
		// The item can be missing, or already disposed after the tree was rebuilt; then nothing is
		// opened.
		if (item == null || item.isDisposed())
			return;

		String path = (String) item.getData("path");
		// A node without "path" data, such as the root "Arbeitsplatz", opens the empty path.
		this.owner.openPath(path == null ? "" : path);
	}
}
