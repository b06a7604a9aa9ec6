package de.ixvadex.rtf.action;

import de.ixvadex.framework.ui.component.widget.base.BaseComponent;
import de.ixvadex.rtf.swing.text.rtf.StyledTextEditor;

/**
 * Setzt die Schriftart.
 */
public final class FontFamilyAction extends BaseComponent {

    /**
     * prservFontStyle is ignored and no id is set.
     */
    public FontFamilyAction(StyledTextEditor editorPrm, boolean prservFontStyle) {
        super();

        setTitle("Schriftart");
        setDescription("Schriftart wählen");
        setHelpText("Wählen Sie hier die Schriftart für den markierten Text.");

        // Uses the menu variant of the font family action, always with false.
        setAction(new FontFamilyMenuAction(editorPrm, false, this));
    }
}
