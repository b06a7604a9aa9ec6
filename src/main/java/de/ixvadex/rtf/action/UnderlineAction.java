/*
 * Registers the underline command's id and texts and attaches an underline toggle that works on
 * the given editor.
 */
package de.ixvadex.rtf.action;

import de.ixvadex.framework.mvc.model.BaseComponent;
import de.ixvadex.rtf.swing.text.rtf.StyledTextEditor;

/**
 * Unterstreicht Text.
 */
public final class UnderlineAction extends BaseComponent {

    public UnderlineAction(StyledTextEditor editorPrm, boolean prservFontStyle) {
        super();

        setId("text_underline");
        setTitle("Unterstreichen");
        setDescription("Text unterstreichen");
        setHelpText("Hier können Sie den gewählten Text unterstreichen.");

        // The toggle gets false as its flag regardless of prservFontStyle.
        setAction(new UnderlineToggleAction(editorPrm, false, this));
    }
}
