package de.ixvadex.CreativCenter.app.gui;

import de.ixvadex.CreativCenter.app.view.ToolWindow;

import org.eclipse.swt.widgets.Shell;

/**
 * Base of the editor windows. A subclass creates the shell and releases its own parts in onClose;
 * close and dispose act on the shell.
 */
public abstract class AbstractWindow implements ToolWindow
{
	/**
	 * Set by the subclass when it builds the window; null until then.
	 */
	protected Shell shell;

	/**
	 * Releases the parts of the window; called when the editor is closed.
	 */
	public abstract void onClose();

	/**
	 * Queues the disposal of the shell on its display thread, so close returns before the window
	 * is gone. Does nothing while there is no shell or once it is disposed.
	 */
	public void close()
	{
		if( shell == null || shell.isDisposed() )
		{
			return;
		}
		// The shell may be disposed before the queued run. dispose checks again.
		shell.getDisplay().asyncExec( new Runnable()
		{
			public void run()
			{
				dispose();
			}
		} );
	}

	/**
	 * Disposes the shell at once; must run on the display thread.
	 */
	public final void dispose()
	{
		// A second call, or a call before the shell is set, does nothing.
		if( shell != null && !shell.isDisposed() )
		{
			shell.dispose();
		}
	}
}
