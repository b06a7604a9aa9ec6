package de.ixvadex.CreativCenter.app.filebrowser;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackListener;

/**
 * Gives the folder list the focus when the pointer enters it, so the mouse wheel scrolls it.
 */
final class FocusOnEnterListener implements MouseTrackListener
{
	private final FolderBrowser owner;

	FocusOnEnterListener(FolderBrowser owner)
	{
		this.owner = owner;
	}

	public final void mouseEnter(MouseEvent e)
	{
		// The scroll area may already be disposed when a late event arrives; then the focus is not
		// moved.
		if (!this.owner.scrollArea.isDisposed())
			this.owner.scrollArea.setFocus();
	}

	public final void mouseExit(MouseEvent e)
	{}

	public final void mouseHover(MouseEvent e)
	{}
}
