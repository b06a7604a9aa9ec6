package de.ixvadex.rtf.action;

import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.rtf.swing.text.rtf.RtfTextEditor;

/**
 * Passes the stored value and the undoable flag to setItalic on the editor.
 */
public final class BooleanStyleAction extends StyleAction
{
    private boolean value;

    public BooleanStyleAction(ManagedContext contextaction, boolean flag, boolean undoable)
    {
        super(contextaction, undoable);
        value = flag;
    }

    /**
     * complete() runs after the editor call returns; an exception in that call skips it.
     */
    public final void execute()
    {
        ((RtfTextEditor)document).setItalic(value, this.undoable);
        complete();
    }

}
