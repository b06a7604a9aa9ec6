/*
 * Action that sets one fixed colour in the editor, passing the preserve-style flag kept by
 * StyleAction, and then completes.
 */
package de.ixvadex.rtf.action;

import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.rtf.swing.text.rtf.StyledTextEditor;

import java.awt.Color;

/**
 * Setzt die Textfarbe.
 * 
 */
public final class FontColorApplyAction extends StyleAction {

    /**
     * Stored once in the constructor, so an instance always sets the same colour.
     */
    private final Color color;

    public FontColorApplyAction(ManagedContext contextPrm, Color color, boolean prservFontStyle) {
        super(contextPrm, prservFontStyle);

        this.color = color;
    }

    @Override
    public final void execute() {
        ((StyledTextEditor) this.document).setColor(this.color, preserveStyle);
        complete();
    }
}
