/*
 * SWT listener that passes every event it receives, whatever its type, to the window's
 * updateLayout; which events arrive depends on where it is registered.
 */
package de.ixvadex.CreativCenter.app.cropeditor;

import de.ixvadex.CreativCenter.app.view.editor.image.CropEditorWindow;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

public final class ResizeEventListener implements Listener
{
	private CropEditorWindow window;

	public ResizeEventListener(CropEditorWindow owner)
	{
		this.window=owner;
	}

	public final void handleEvent(final Event e)
	{
		this.window.updateLayout();
	}

}
