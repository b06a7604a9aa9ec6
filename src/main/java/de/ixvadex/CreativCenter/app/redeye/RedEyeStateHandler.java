package de.ixvadex.CreativCenter.app.redeye;

import de.ixvadex.action.history.ContextFiller;

import java.util.HashMap;

/**
 * First step of the "OK" button: puts the outlines drawn on the canvas under "sel", where
 * SetMaskActionFactory takes them from. No closed outline gives null, which clears the mask.
 */
final class RedEyeStateHandler extends ContextFiller
{
	private final RedEyeMenu menu;
	private final RedEyeRenderer renderer;

	RedEyeStateHandler(final RedEyeMenu menu, final RedEyeRenderer renderer)
	{
		super();
		this.menu = menu;
		this.renderer = renderer;
	}

	@Override
	public final void apply(final HashMap map)
	{
		// The mask goes into the map before super.apply runs, so the following steps can read it
		// under "sel".
		map.put("sel", this.renderer.getEyeMask());
		super.apply(map);
	}
}
