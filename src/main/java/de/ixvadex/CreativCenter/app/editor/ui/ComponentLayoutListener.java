package de.ixvadex.CreativCenter.app.editor.ui;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * When the style tool bar changes its height (its items wrap), the content area is laid out again so the
 * parts below move with it. The listeners of the other tool bars are this one.
 */
class ComponentLayoutListener implements Listener
{
	private final EditorWindow window;

	ComponentLayoutListener(final EditorWindow window)
	{
		this.window = window;
	}

	public final void handleEvent(final Event e)
	{
		// Events that arrive before the content area exists or after it is disposed are ignored.
		if (this.window.contentArea != null && !this.window.contentArea.isDisposed())
			this.window.contentArea.layout();
	}
}
