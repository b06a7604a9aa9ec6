/*
 * Holds a string and, on execute, inserts it into the document cast to RtfTextEditor and then
 * calls complete.
 */
package de.ixvadex.rtf.action;

import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.rtf.swing.text.rtf.RtfTextEditor;

public final class FontAttributeAction extends StyleAction
{
    private boolean enabled;
    private String value;

    public FontAttributeAction(ManagedContext context, String s, boolean flag)
    {
        super(context, flag);
        // The one constructor flag feeds both the superclass undoable setting and the second
        // argument of insertText.
        enabled = flag;
        value = s;
    }

    public final void execute()
    {
        ((RtfTextEditor)document).insertText(value, enabled);
        complete();
    }
}
