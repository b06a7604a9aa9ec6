/*
 * Holds a font name and, on execute, passes it with the inherited undoable flag to setFontName on
 * the document cast to RtfTextEditor, then calls complete.
 */
package de.ixvadex.rtf.action;

import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.rtf.swing.text.rtf.RtfTextEditor;

public final class FontNameAction extends StyleAction
{
    private String name;

    public FontNameAction(ManagedContext context, String s, boolean flag)
    {
        // The flag sets the inherited undoable field that execute later reads.
        super(context, flag);
        name = s;
    }

    public final void execute()
    {
        ((RtfTextEditor)document).setFontName(name, undoable);
        complete();
    }

}
