package de.ixvadex.CreativCenter.app.filebrowser;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;

/**
 * While the rubber band is open, pressing or releasing Ctrl or Shift changes the selection mode it
 * ends with.
 */
final class ModifierKeyListener implements KeyListener
{
	private final RubberBandListener owner;

	ModifierKeyListener(RubberBandListener owner)
	{
		this.owner = owner;
	}

	public final void keyPressed(KeyEvent e)
	{
		// The state mask of a key event does not yet hold the key itself.
		this.owner.modifierState = e.stateMask | (e.keyCode & SWT.MODIFIER_MASK);
	}

	public final void keyReleased(KeyEvent e)
	{
		// On release the state mask still holds the released key, so its bit is cleared here. A
		// key outside MODIFIER_MASK leaves the mask as it is.
		this.owner.modifierState = e.stateMask & ~(e.keyCode & SWT.MODIFIER_MASK);
	}
}
