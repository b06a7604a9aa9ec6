/*
 * Describes the font family command with title and help texts and attaches a font family choice
 * for the given editor.
 */
package de.ixvadex.rtf.action;

import de.ixvadex.framework.mvc.model.BaseComponent;
import de.ixvadex.rtf.swing.text.rtf.RtfTextEditor;

/**
 * Setzt die Schriftart.
 */
public final class FontFamilyAction extends BaseComponent {

    public FontFamilyAction(RtfTextEditor editorPrm, boolean prservFontStyle) {
        super();

        setTitle("Schriftart");
        setDescription("Schriftart wählen");
        setHelpText("Wählen Sie hier die Schriftart für den markierten Text.");

        // No id is set here, unlike for the bold or colour commands.
        setAction(new FontFamilyChoice(editorPrm, false, this));
    }
}
