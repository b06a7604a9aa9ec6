/*
 * Registers the font colour command's id and texts and attaches a colour toggle for the given
 * editor.
 */
package de.ixvadex.rtf.action;

import de.ixvadex.framework.mvc.model.BaseComponent;
import de.ixvadex.rtf.swing.text.rtf.StyledTextEditor;

/**
 * Setzt Schriftfarbe.
 */
public final class FontColorAction extends BaseComponent {

    public FontColorAction(StyledTextEditor editorPrm, boolean prservFontStyle) {
        super();

        setId("font_color");
        setTitle("Farbe");
        setDescription("Textfarbe ändern");
        setHelpText("Hier können Sie die Textfarbe ändern.");

        // The toggle gets false as its style flag, independent of prservFontStyle.
        setAction(new FontColorToggleAction(editorPrm, false, this));
    }
}
