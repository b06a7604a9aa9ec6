package de.ixvadex.CreativCenter.app.ui.editor.toolbar;

import de.ixvadex.CreativCenter.app.DisplayManager;
import de.ixvadex.event.dispatch.DispatchState;
import de.ixvadex.rtf.swing.text.rtf.RtfTextPane;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * Keeps the font controls of a text toolbar in step with the text pane: each caret move brings
 * them up to date on the SWT thread.
 */
public final class TextToolbarObserver extends DispatchState implements CaretListener, Runnable
{
	private final RtfTextPane pane;

	public TextToolbarObserver( final RtfTextPane pane )
	{
		this.pane = pane;
	}

	/**
	 * Call start and stop in pairs: once started, the observer stays on the pane and queues an
	 * update on every caret move.
	 */
	public final void start()
	{
		pane.addCaretListener( this );
	}

	public final void stop()
	{
		pane.removeCaretListener( this );
	}

	/**
	 * Caret events come on the Swing thread, so the update is handed to the display.
	 */
	public final void caretUpdate( final CaretEvent e )
	{
		DisplayManager.getDisplay().asyncExec( this );
	}

	/**
	 * Runs on the display thread, queued by caretUpdate; update comes from DispatchState.
	 */
	public final void run()
	{
		update();
	}
}
