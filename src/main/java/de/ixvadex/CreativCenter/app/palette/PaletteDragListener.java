package de.ixvadex.CreativCenter.app.palette;

import de.ixvadex.basic.dnd.DragBoard;
import de.ixvadex.doc.style.PageStyle;

import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DragSourceListener;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.widgets.Control;

/**
 * Listens to drag and drop operations inside the palette component and puts the
 * dragged style on the drag board for further manipulations.
 */
final class PaletteDragListener implements DragSourceListener {
	/**
	 * Called when the user grabs a palette entry to start the drag and drop
	 * operation.
	 */
	public final void dragStart(DragSourceEvent event) {
		// Only a DragSource is expected as the event widget; the cast fails for any other widget
		// the listener is attached to.
		DragSource source = (DragSource) event.widget;
		Control control = source.getControl();

		// Deny all drag and drop operations if they aren't enabled.
		if (!(Boolean) control.getData("allowDND")) {
			event.doit = false;
			return;
		}

		// Check if the control references an object we can handle
		Object data = control.getData("style");
		if (data == null) {
			event.doit = false;
			return;
		}

		// Check data type
		if (!PageStyle.class.isInstance(data)) {
			event.doit = false;
			return;
		}

		// Store data for later use
		PageStyle className = (PageStyle) data;
		// The style stays on the shared drag board until dragFinished clears it, so drop targets
		// can read the object itself, not just its text.
		DragBoard.getInstance().setData(className);
	}

	/**
	 * Called when the drop target requests the dragged data.
	 */
	public final void dragSetData(DragSourceEvent event) {
		// Only text transfer is served; for other types the event is left untouched and no data is
		// supplied.
		if (!TextTransfer.getInstance().isSupportedType(event.dataType)) {
			return;
		}

		DragSource source = (DragSource) event.widget;
		Control control = source.getControl();

		// The control's data is checked again because it may have changed since dragStart; a
		// missing or foreign object cancels the transfer.
		Object data = control.getData("style");
		if (data == null) {
			event.doit = false;
			return;
		}
		if (!PageStyle.class.isInstance(data)) {
			event.doit = false;
			return;
		}

		PageStyle className = (PageStyle) data;
		// Drop targets receive the style's content string as the text payload.
		event.data = className.getContent();
	}

	/**
	 * Called when the drag and drop operation is finished; clears the drag board.
	 */
	public final void dragFinished(final DragSourceEvent event) {
		// Runs for both completed and cancelled drags, so a stale style never stays on the drag
		// board.
		DragBoard.getInstance().setData(null);
	}
}
