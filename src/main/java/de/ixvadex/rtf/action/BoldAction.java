/*
 * Registers the bold command's id and texts and attaches a bold toggle bound to the given editor.
 */
package de.ixvadex.rtf.action;

import de.ixvadex.framework.mvc.model.BaseComponent;
import de.ixvadex.rtf.swing.text.rtf.StyledTextEditor;

/**
 * Erstellt eine Bold-Schrift.
 */
public final class BoldAction extends BaseComponent {

    public BoldAction(StyledTextEditor editorPrm, boolean prservFontStyle) {
        super();

        setId("text_bold");
        setTitle("Fett");
        setDescription("Text fett formatieren");
        setHelpText("Hier können Sie den gewählten Text fett formatieren");

        // The toggle receives false as its flag instead of the constructor's prservFontStyle
        // argument.
        setAction(new BoldToggleAction(editorPrm, false, this));
    }
}
