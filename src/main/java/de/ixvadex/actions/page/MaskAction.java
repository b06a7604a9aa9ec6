/*
 * Undoable action that replaces a picture's mask through the DocumentEditor. Execute records the
 * mask that was there before, and retry writes that mask back.
 */
package de.ixvadex.actions.page;

import de.ixvadex.ActionCodes;
import de.ixvadex.doc.pagecontent.image.PictureContent;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.ActionDelegate;
import de.ixvadex.action.core.UndoAction;
import de.ixvadex.shapes.ShapeBase;

public final class MaskAction extends ActionBase implements 
		ActionDelegate,UndoAction{
	private PictureContent picture;
	private ShapeBase mask;
	private ShapeBase previousMask;
	public MaskAction(ManagedContext a_provider,PictureContent a_document,
			ShapeBase a_mask) {
		super(a_provider);
		picture = a_document;
		mask = a_mask;
		}
	public final void execute() {
		// keep the current mask so it can be restored later
		previousMask = picture.getMask();
		// On failure the action reports -1 instead of completing. The earlier mask has already
		// been recorded at this point.
		if(!	((DocumentEditor)document).setMask(picture,mask)) {
			moveForward(-1);
			return;
			}
		complete();
		}
	@Override
	public final void reset(){
		picture = null;
		previousMask = null;
		}
	public final void retry() {
		// Retry depends on execute having run first, because previousMask is set only there. It is
		// null before execute and after reset.
		if(!	((DocumentEditor)document).setMask(picture,
						previousMask)) {
			moveForward(ActionCodes.ACTION_ERROR);
			return;
			}
		moveForward(ActionCodes.ACTION_UNDONE);
		}
		}
