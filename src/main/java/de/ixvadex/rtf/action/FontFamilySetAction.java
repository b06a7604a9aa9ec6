/*
 * Non-undoable action that, on execute, passes the stored family string to setText on the document
 * cast to RtfTextEditor, then calls complete.
 */
package de.ixvadex.rtf.action;

import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.rtf.swing.text.rtf.RtfTextEditor;

public final class FontFamilySetAction extends StyleAction
{
    private String family;

    public FontFamilySetAction(ManagedContext contextaction, String s)
    {
        // undoable is fixed to false, which is why this constructor takes no flag.
        super(contextaction, false);
        family = s;
    }

    public final void execute()
    {
        ((RtfTextEditor)document).setText(family);
        complete();
    }

}
