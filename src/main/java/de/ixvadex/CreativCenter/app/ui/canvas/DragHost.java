/*
 * Adds drag-source and drop-target registration to the refresh, painting and disposal contract of
 * ViewHost.
 */
package de.ixvadex.CreativCenter.app.ui.canvas;

import de.ixvadex.CreativCenter.app.ui.dnd.DropReceiver;
import de.ixvadex.CreativCenter.app.preview.canvas.PageHitTester;

public interface DragHost extends ViewHost
{
    public abstract void addDragSource(PageHitTester hitTester);

    public abstract void addDropTarget(DropReceiver target);
}
