package de.ixvadex.CreativCenter.app.editor.ui;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * When the first tool bar changes its height (its items wrap), the content area is laid out again so the
 * parts below move with it.
 */
final class FrameLayoutListener implements Listener
{
	private final EditorWindow window;

	FrameLayoutListener(final EditorWindow window)
	{
		this.window = window;
	}

	public final void handleEvent(final Event e)
	{
		if (this.window.contentArea != null && !this.window.contentArea.isDisposed())
			this.window.contentArea.layout();
	}
}
