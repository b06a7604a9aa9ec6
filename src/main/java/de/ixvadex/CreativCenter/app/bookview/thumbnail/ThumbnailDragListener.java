/*
 * Supplies the page number when a thumbnail is dragged with the page transfer type. It first
 * replaces the strip's hidden holder. It then reads the value stored under "pn" on the drag
 * source's control and puts it into the event. The dragged button loses its image and moves into
 * the hidden holder, which takes it out of the visible strip until the next rebuild.
 */
package de.ixvadex.CreativCenter.app.bookview.thumbnail;

import de.ixvadex.basic.colorpicker.ButtonImageLabel;

import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.graphics.Image;

final class ThumbnailDragListener implements org.eclipse.swt.dnd.DragSourceListener {

	
	private ThumbnailStrip thumbnails;

    ThumbnailDragListener(final ThumbnailStrip par1ThumbnailStrip) {
		this.thumbnails = par1ThumbnailStrip;
    }

	public void dragStart(final DragSourceEvent par1DragSourceEvent) {
    }

	public void dragSetData(final DragSourceEvent par1DragSourceEvent) {
        thumbnails.resetDropArea();
		if (de.ixvadex.CreativCenter.app.ui.dnd.PageDoubleTransfer.getInstance().isSupportedType(par1DragSourceEvent.dataType)) {
			DragSource dragSource = (DragSource)par1DragSourceEvent.widget;
			Integer pageno;
            try {
				pageno = ((Integer)dragSource.getControl().getData("pn"));
			} catch (Exception exception) {
				// A failed cast cancels the drag by setting doit to false.
				par1DragSourceEvent.doit = false;
				return;
            }

			par1DragSourceEvent.data = pageno;

			ButtonImageLabel toDragOn = (ButtonImageLabel)dragSource.getControl();
			de.ixvadex.basic.colorpicker.ButtonBase button = toDragOn.getOwner();
			button.setImage((Image) null);
			button.setParent(this.thumbnails.hiddenHolder);
        }
    }

	public void dragFinished(final DragSourceEvent par1DragSourceEvent) {
    }
}
