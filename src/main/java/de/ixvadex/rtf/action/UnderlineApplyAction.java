/*
 * Action that sets or removes underlining through the editor, using the flag fixed at construction
 * together with the inherited preserve-style flag, and then completes.
 */
package de.ixvadex.rtf.action;

import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.rtf.swing.text.rtf.StyledTextEditor;

/**
 * Setzt oder entfernt die Unterstreichung des Textes.
 * 
 */
public final class UnderlineApplyAction extends StyleAction {

    public UnderlineApplyAction(ManagedContext contextPrm, boolean flag, boolean prservFontStyle) {
        super(contextPrm, prservFontStyle);
        this.underline = flag;
    }

    @Override
    public final void execute() {
        ((StyledTextEditor) this.document).setUnderline(this.underline, this.preserveStyle);
        complete();
    }

    /**
     * True sets underlining and false removes it; the value is set once in the constructor.
     */
    private boolean underline;
}
