package de.ixvadex.rtf.swing.text.rtf;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;

/**
 * Hands every undoable edit of a document to the undo manager of its pane.
 */
final class UndoRecorder implements UndoableEditListener
{
	private final UndoableTextPane pane;

	UndoRecorder(final UndoableTextPane pane)
	{
		this.pane = pane;
	}

	public final void undoableEditHappened(final UndoableEditEvent e)
	{
		// Every edit is added as reported; undo and redo go through the pane's undoManager.
		pane.undoManager.addEdit(e.getEdit());
	}
}
