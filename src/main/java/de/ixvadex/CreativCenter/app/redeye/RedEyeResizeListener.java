package de.ixvadex.CreativCenter.app.redeye;

import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;

/**
 * When the scrolled area changes its size, the canvas is sized and laid out again.
 */
final class RedEyeResizeListener extends ControlAdapter
{
	private final RedEyeScrolledComposite owner;

	RedEyeResizeListener(final RedEyeScrolledComposite owner)
	{
		this.owner = owner;
	}

	public final void controlResized(final ControlEvent e)
	{
		// Layout only runs while the content exists and is not disposed; SWT widgets throw once
		// disposed.
		if (this.owner.getContent() != null && !this.owner.getContent().isDisposed())
			this.owner.layout();
	}
}
