package de.ixvadex.CreativCenter.app.filebrowser;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
 * A click on a folder link of the list opens that folder.
 */
final class LinkSelectionListener extends SelectionAdapter
{
	private final FolderBrowser owner;

	LinkSelectionListener(FolderBrowser owner)
	{
		this.owner = owner;
	}

	public final void widgetSelected(SelectionEvent e)
	{
		// The folder comes from the widget's "path" data; a widget without it does nothing.
		String path = (String) e.widget.getData("path");
		if (path != null)
			this.owner.openPath(path);
	}
}
