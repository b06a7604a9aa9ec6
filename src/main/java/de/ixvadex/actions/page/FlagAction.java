/*
 * Undoable action that sets a picture's flag through the DocumentEditor held as document. Undo
 * sets the opposite value.
 */
package de.ixvadex.actions.page;

import de.ixvadex.ActionCodes;
import de.ixvadex.doc.pagecontent.image.PictureContent;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.ActionDelegate;
import de.ixvadex.action.core.UndoAction;

public final class FlagAction extends ActionBase implements 
		ActionDelegate,UndoAction{
	private final PictureContent picture;
	private final boolean flag;
	public FlagAction(ManagedContext a_provider,PictureContent a_document,
			Boolean flag) {
		super(a_provider);
		picture = a_document;
		// The flag is unboxed once here, so a null Boolean throws at construction.
		this.flag = flag.booleanValue();
		}
	public final void execute() {
		if(!	((DocumentEditor)document).setFlag(picture,flag)) {
			moveForward(-1);
			return;
			}
		complete();
		}
	@Override
	public final void reset(){}
	public final void retry() {
		// Undo writes !flag instead of a stored earlier value. It restores the old state only if
		// the flag was the opposite before execute.
		if(!	((DocumentEditor)document).setFlag(picture,
						!flag)) {
			moveForward(ActionCodes.ACTION_ERROR);
			return;
			}
		moveForward(ActionCodes.ACTION_UNDONE);
		}
		}
