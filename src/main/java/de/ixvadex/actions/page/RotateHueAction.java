/*
 * Undoable action that shifts a picture's hue by an angle and stores the result through the
 * editor's setIndex. It keeps the old hue so that retry can restore it.
 */
package de.ixvadex.actions.page;

import de.ixvadex.ActionCodes;
import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.ActionDelegate;
import de.ixvadex.action.core.UndoAction;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.doc.pagecontent.image.PictureContent;

public final class RotateHueAction extends ActionBase implements ActionDelegate, UndoAction
{
	private final PictureContent picture;
	private final int angle;
	private int hue;

	public RotateHueAction(final ManagedContext context, final PictureContent picture, final int angle)
	{
		super(context);
		this.picture = picture;
		this.angle = angle;
	}

	@Override
	public final void execute()
	{
		hue = picture.getHue();

		// With an angle of 0, the new hue stays 0.
		int newHue = 0;
		if (angle != 0)
		{
			//wrap into [0, 360)
			newHue = hue + angle;
			// One correction step in each direction is enough when the hue is in [0, 360) and the
			// angle's magnitude is below 360. For example, 350 + 20 = 370 becomes 10, and 10 - 30
			// = -20 becomes 340.
			if (newHue >= 360)
				newHue -= 360;
			
			if (newHue < 0)
				newHue += 360;
		}

		if (!((DocumentEditor)document).setIndex(picture, newHue))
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
		if (!((DocumentEditor)document).setIndex(picture, hue))
		{
			moveForward(ActionCodes.ACTION_ERROR);
			return;
		}

		moveForward(ActionCodes.ACTION_UNDONE);
	}
}
