/*
 * Holds the window currently targeted and closes it on clear.
 */
package de.ixvadex.CreativCenter.app.redeye;

import de.ixvadex.CreativCenter.app.gui.WindowHandle;
import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.component.BaseComponent;

public final class RedEyeTargetHolder extends BaseComponent
{
	private WindowHandle current;

	public RedEyeTargetHolder(final ActionHistory history)
	{
		super(history);
	}

	public final void clear()
	{
		// A window must be set first; with none, this line throws NullPointerException.
		this.current.close();
		this.current.onClose();
		this.current=null;
	}

	public final void setCurrent(final WindowHandle window)
	{
		this.current=window;
	}

}
