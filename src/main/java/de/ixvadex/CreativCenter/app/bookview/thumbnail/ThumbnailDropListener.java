/*
 * Handles drops onto the narrow spacer labels in front of the thumbnails. On entry it turns a
 * default operation into a move when one is offered, picks a supported page transfer type, and
 * highlights the label with the theme's dark colour. Leaving, or changing the operation, restores
 * the strip's background. A drop reads the dragged page number from the event data and the target
 * number from the drop target's "pn" value, moves the label into the hidden holder, and fires a
 * move request on the strip's PageMoveHandler action.
 */
package de.ixvadex.CreativCenter.app.bookview.thumbnail;

import java.util.HashMap;

import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.widgets.Label;

final class ThumbnailDropListener implements org.eclipse.swt.dnd.DropTargetListener {

	
	
	private ThumbnailStrip thumbnails;



	ThumbnailDropListener(final ThumbnailStrip par1ThumbnailStrip) {
		this.thumbnails = par1ThumbnailStrip;
    }

	@Override
	public void dragEnter(final org.eclipse.swt.dnd.DropTargetEvent par1DropTargetEvent) {
		// DROP_DEFAULT means no modifier key is held. It becomes a move if the source allows
		// moves; otherwise the drop is refused with DROP_NONE.
		if (par1DropTargetEvent.detail == DND.DROP_DEFAULT) {
			if ((par1DropTargetEvent.operations & DND.DROP_MOVE) != 0) {
				par1DropTargetEvent.detail = DND.DROP_MOVE;
    		} else {
				par1DropTargetEvent.detail = DND.DROP_NONE;
    		}
		}

			int opcode = par1DropTargetEvent.dataTypes.length;
			// Takes the first offered type that the page transfer supports and stops there. If no
			// type matches, the label is not highlighted.
			for (int index=0; index<opcode; index++) {
					
				if (de.ixvadex.CreativCenter.app.ui.dnd.PageDoubleTransfer.getInstance().isSupportedType(par1DropTargetEvent.dataTypes[index])) {
					par1DropTargetEvent.currentDataType = par1DropTargetEvent.dataTypes[index];

					DropTarget dropTarget = (DropTarget)par1DropTargetEvent.widget;
					Label label = (Label)dropTarget.getControl();

                    label.setBackground(ThumbnailStrip.settings.getCIDark());
	


					return;
                }
            }
     }
	
	public void dragOver(final org.eclipse.swt.dnd.DropTargetEvent par1DropTargetEvent) {
		par1DropTargetEvent.feedback = DND.FEEDBACK_SELECT;
	}

	public void dragOperationChanged(final org.eclipse.swt.dnd.DropTargetEvent par1DropTargetEvent) {
        DropTarget dropTarget = (DropTarget)par1DropTargetEvent.widget;
        Label label = (Label)dropTarget.getControl();

		label.setBackground(this.thumbnails.contentComposite.getBackground());
		// Any change of operation during the drag refuses the drop and removes the highlight.
		par1DropTargetEvent.detail = DND.DROP_NONE;
    }

	public void dragLeave(final org.eclipse.swt.dnd.DropTargetEvent par1DropTargetEvent) {
		DropTarget dropTarget = (DropTarget)par1DropTargetEvent.widget;
		Label label = (Label)dropTarget.getControl();
		label.setBackground(this.thumbnails.contentComposite.getBackground());
    }

	public void dropAccept(final org.eclipse.swt.dnd.DropTargetEvent par1DropTargetEvent) {
	}

	public void drop(final org.eclipse.swt.dnd.DropTargetEvent par1DropTargetEvent) {
		if (!de.ixvadex.CreativCenter.app.ui.dnd.PageDoubleTransfer.getInstance().isSupportedType(par1DropTargetEvent.currentDataType)) {
			return;
        }
		final DropTarget dropTarget = (DropTarget)par1DropTargetEvent.widget;
		final Label dropon = (Label)dropTarget.getControl();
		dropon.setBackground(this.thumbnails.contentComposite.getBackground());

		Integer wherefrom;
		Integer whereto;
        try {
			wherefrom = (Integer)par1DropTargetEvent.data;
			whereto = (Integer)((DropTarget)par1DropTargetEvent.widget).getData("pn");
            // A missing number on either side ends the drop without a move request.
            if (whereto == null || wherefrom == null) {
                return;
            }
		} catch (Exception exception) {
             exception.printStackTrace();
             	return;
        }

		dropon.setParent(this.thumbnails.hiddenHolder);

		// Request moving the dragged page in front of the drop zone's page
		final HashMap<String, Object> hashmap = new HashMap<String, Object>();
		// The map carries the source page number under "pfr" and the target page number under
		// "pto".
		hashmap.put("pfr", wherefrom);
		hashmap.put("pto", whereto);
		this.thumbnails.thumbnailProvider.getAction().fire(hashmap);
    }
}
