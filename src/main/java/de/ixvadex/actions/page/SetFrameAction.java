/*
 * Undoable action that replaces a picture's frame through the editor's setStyle. It captures the
 * previous frame in execute so that retry can set it back.
 */
package de.ixvadex.actions.page;

import de.ixvadex.ActionCodes;
import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.ActionDelegate;
import de.ixvadex.action.core.UndoAction;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.doc.paint.FrameBase;
import de.ixvadex.doc.pagecontent.image.PictureContent;

public final class SetFrameAction extends ActionBase implements ActionDelegate, UndoAction
{
	private FrameBase oldState, newState;
	private PictureContent frame;

	public SetFrameAction(ManagedContext context, PictureContent frame, FrameBase newState)
	{
		super(context);
		this.frame = frame;
		this.newState = newState;
	}

	@Override
	public final void execute()
	{
		// The old frame is read before the change, and retry passes exactly this value back.
		oldState = frame.getFrame();
		if (!((DocumentEditor)document).setStyle(frame, newState))
		{
			moveForward(-1);
			return;
		}
		complete();
	}

	@Override
	public final void reset()
	{
		// Clears the target and the saved frame, so with DocumentModel a retry after reset returns
		// false and reports an error.
		frame = null;
		oldState = null;
	}

	@Override
	public final void retry()
	{
		if (!((DocumentEditor)document).setStyle(frame, oldState))
		{
			moveForward(ActionCodes.ACTION_ERROR);
			return;
		}

		moveForward(ActionCodes.ACTION_UNDONE);
	}
}
