/*
 * Component that only attaches a font family list for the editor. It sets no id or texts and
 * passes false as the list's flag.
 */
package de.ixvadex.rtf.action;

import de.ixvadex.framework.mvc.model.BaseComponent;
import de.ixvadex.rtf.swing.text.rtf.StyledTextEditor;

/**
 * Stellt die Auswahlliste der Schriftarten bereit.
 * 
 */
public final class FontSettingsAction extends BaseComponent {

    public FontSettingsAction(StyledTextEditor editorPrm, boolean prservFontStyle) {
        super();

        setAction(new FontFamilyListAction(editorPrm, false, this));
    }
}
