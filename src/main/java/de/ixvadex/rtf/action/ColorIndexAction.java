/*
 * Holds one int and, on execute, passes it with the inherited undoable flag to setColorIndex on
 * the document cast to RtfTextEditor, then calls complete.
 */
package de.ixvadex.rtf.action;

import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.rtf.swing.text.rtf.RtfTextEditor;

public final class ColorIndexAction extends StyleAction
{
    private int index;

    public ColorIndexAction(ManagedContext context, int i, boolean flag)
    {
        super(context, flag);
        index = i;
    }

    /**
     * complete runs only after the editor call returns, so an exception there skips it.
     */
    public final void execute()
    {
        ((RtfTextEditor)document).setColorIndex(index, undoable);
        complete();
    }

}
