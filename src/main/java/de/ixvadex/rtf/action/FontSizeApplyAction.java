/*
 * Holds a size and, on execute, calls setFontSize on the document cast to RtfEditor with the
 * undoable flag, then calls complete.
 */
package de.ixvadex.rtf.action;

import de.ixvadex.context.fire.ManagedContext;

public final class FontSizeApplyAction extends StyleAction
{
    private int size;

    /**
     * The flag comes before the size here, unlike the (context, int, flag) order of
     * ColorIndexAction.
     */
    public FontSizeApplyAction(ManagedContext contextaction, boolean flag, int i)
    {
        super(contextaction, flag);
        size = i;
    }

    public final void execute()
    {
        ((RtfEditor)document).setFontSize(size, undoable);
        complete();
    }

}
