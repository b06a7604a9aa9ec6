/*
 * Undoable action that sets a picture's crop state through the editor's clearFlag with the given
 * value. On retry it calls clearFlag with the opposite value.
 */
package de.ixvadex.actions.page;

import de.ixvadex.ActionCodes;
import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.ActionDelegate;
import de.ixvadex.action.core.UndoAction;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.doc.pagecontent.image.PictureContent;

public final class SetCropEnabledAction extends ActionBase implements ActionDelegate, UndoAction
{
	private final PictureContent page;
	private final boolean enabled;

	public SetCropEnabledAction(ManagedContext context, PictureContent page, Boolean enabled)
	{
		super(context);
		this.page = page;
		// The Boolean is unboxed here, so a null value throws; CropEnabledActionFactory filters
		// out null before constructing this action.
		this.enabled = enabled;
	}

	@Override
	public final void execute()
	{
		System.out.println("---- do setCropEnabled " + enabled);
		if (!((DocumentEditor)document).clearFlag(page, enabled))
		{
			moveForward(-1);
			return;
		}
		complete();
	}

	@Override
	public final void reset()
	{
	}

	@Override
	public final void retry()
	{
		System.out.println("---- undo setCropEnabled " + !enabled);
		// Undo assumes the state before execute was the opposite of enabled, and the state is not
		// read back.
		if (!((DocumentEditor)document).clearFlag(page, !enabled))
		{
			moveForward(ActionCodes.ACTION_ERROR);
			return;
		}
		moveForward(ActionCodes.ACTION_UNDONE);
	}
}
