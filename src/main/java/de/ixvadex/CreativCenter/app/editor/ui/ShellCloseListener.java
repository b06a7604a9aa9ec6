package de.ixvadex.CreativCenter.app.editor.ui;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * Closing the editor window with its close box releases the tool bars of the window.
 */
final class ShellCloseListener implements Listener
{
	private final EditorWindow window;

	ShellCloseListener(final EditorWindow window)
	{
		this.window = window;
	}

	public final void handleEvent(final Event e)
	{
		// The event's doit flag is left alone, so the window still closes after the tool bars are
		// released.
		this.window.onClose();
	}
}
