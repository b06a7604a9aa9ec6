/*
 * Shows the browser's popup menu just below the tool item that was selected, by turning the item's
 * bottom-left corner into display coordinates.
 */
package de.ixvadex.CreativCenter.app.filebrowser;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.ToolItem;

/**
 * The drop-down button above the thumbnails opens the browser's popup menu below itself.
 */
final class DropdownMenuListener extends SelectionAdapter
{
	private final ThumbnailBrowser owner;
	private final Menu menu;

	DropdownMenuListener(ThumbnailBrowser owner, Menu menu)
	{
		this.owner = owner;
		this.menu = menu;
	}

	public final void widgetSelected(SelectionEvent e)
	{
		// A disposed menu can no longer be moved or shown, so the click is ignored.
		if (this.menu.isDisposed())
			return;

		ToolItem item = (ToolItem) e.widget;
		Rectangle bounds = item.getBounds();
		// Bounds are relative to the tool bar. For example, an item at x 40, y 0 with height 22
		// gives the bar point (40, 22), which toDisplay maps to the screen.
		Point at = item.getParent().toDisplay(bounds.x, bounds.y + bounds.height);

		this.menu.setLocation(at);
		this.menu.setVisible(true);
	}
}
