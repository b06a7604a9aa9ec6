/*
 * Sets MainController's modified flag to the value given at construction, then completes; there is
 * no failure path, and reset has nothing to clear.
 */
package de.ixvadex.CreativCenter.app.ui.controller;

import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.ActionTag;
import de.ixvadex.context.fire.ManagedContext;

public final class SetFlagAction extends ActionBase implements ActionTag
{
	private final boolean flag;
	
	public SetFlagAction( final ManagedContext c, final boolean flag )
	{
		super( c );
		this.flag = flag;
	}
	
	@Override
	public final void reset()
	{
	}
	
	@Override
	public final void execute()
	{
		( (MainController)document ).setModified( flag );
		complete();
	}
}
