package de.ixvadex.rtf.action;

import de.ixvadex.context.fire.ManagedContext;

/**
 * Sets the paragraph alignment (StyleConstants.ALIGN_*) of the selection, or of the whole text
 * when the flag is set.
 */
public final class AlignmentApplyAction extends StyleAction
{
    private final int alignment;

    public AlignmentApplyAction(ManagedContext contextPrm, boolean wholeText, int alignment)
    {
        super(contextPrm, wholeText);
        this.alignment = alignment;
    }

    /**
     * The document must be an RtfEditor, else the cast throws ClassCastException; complete()
     * follows only when setAlignment returns normally.
     */
    @Override
    public final void execute()
    {
        ((RtfEditor) document).setAlignment(alignment, undoable);
        complete();
    }
}
