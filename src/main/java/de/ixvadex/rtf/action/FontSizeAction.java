/*
 * Describes the font size command with title and help texts and attaches a size choice bound to
 * the given editor.
 */
package de.ixvadex.rtf.action;

import de.ixvadex.framework.mvc.model.BaseComponent;
import de.ixvadex.rtf.swing.text.rtf.RtfTextEditor;

/**
 * Setzt die Schriftgröße.
 */
public final class FontSizeAction extends BaseComponent {
    public FontSizeAction(RtfTextEditor editorPrm, boolean prservFontStyle) {
        super();

        setTitle("Schriftgröße");
        setDescription("Schriftgröße wählen");
        setHelpText("Wählen Sie hier die Schriftgröße für den markierten Text.");

        // False is handed to the choice regardless of prservFontStyle.
        setAction(new FontSizeChoice(editorPrm, false, this));
    }
}
