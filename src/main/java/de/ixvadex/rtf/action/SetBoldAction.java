/*
 * Holds a bold value and, on execute, passes it with the inherited undoable flag to setBold on the
 * document cast to RtfTextEditor, then calls complete.
 */
package de.ixvadex.rtf.action;

import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.rtf.swing.text.rtf.RtfTextEditor;

public final class SetBoldAction extends StyleAction
{
    private boolean bold;

    public SetBoldAction(ManagedContext context, boolean flag, boolean undoable)
    {
        super(context, undoable);
        bold = flag;
    }

    public final void execute()
    {
        // Writes the bold value to standard output on each execute, before the editor call runs.
        System.out.println("setBold " + bold + " doAction");
        ((RtfTextEditor)document).setBold(bold, this.undoable);
        complete();
    }

}
