/*
 * Holds a name and a flag and, on execute, passes both to setFontAttribute on the document cast to
 * RtfEditor, then calls complete.
 */
package de.ixvadex.rtf.action;

import de.ixvadex.context.fire.ManagedContext;

public final class NamedFontAttributeAction extends StyleAction
{
    private boolean enabled;
    private String name;

    public NamedFontAttributeAction(ManagedContext context, String s, boolean flag)
    {
        // The superclass undoable flag is fixed to false; the constructor flag is kept separately
        // and goes only to setFontAttribute.
        super(context, false);
        name = s;
        enabled = flag;
    }

    public final void execute()
    {
        ((RtfEditor)document).setFontAttribute(name, enabled);
        complete();
    }

}
