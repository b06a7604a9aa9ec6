/*
 * Adds an UndoManager to the selection-aware pane. Whenever a document is attached, it registers
 * an UndoRecorder on that document as its undoable-edit listener.
 */
package de.ixvadex.rtf.swing.text.rtf;

import de.ixvadex.action.history.ActionHistory;

import javax.swing.text.StyledDocument;
import javax.swing.undo.UndoManager;

public class UndoableTextPane extends SelectionAwarePane
{
    protected UndoManager undoManager;

    public UndoableTextPane(ActionHistory actionHistory)
    {
        super(actionHistory);
        this.undoManager = new UndoManager();
    }

    public final boolean canUndo()
    {
        return undoManager.canUndo();
    }

    @Override
    protected final void attachDocument(StyledDocument styledDocument)
    {
        super.attachDocument(styledDocument);
        // A null document is still passed to the superclass but gets no listener.
        if (styledDocument != null)
        {
            styledDocument.addUndoableEditListener(new UndoRecorder(this));
        }
    }
}
